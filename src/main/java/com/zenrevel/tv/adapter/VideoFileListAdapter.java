/*
 * Shows MyVideo entries as rows with a thumbnail, name, resolution and duration, and reports row
 * taps to one OnItemListener with the item and its bind-time position. The item's type and file
 * name pick the thumbnail, while selectMode and isHistory decide which of the iv_other and
 * iv_check icons is visible. setSelectMode and setItems redraw every row. setHistory only stores
 * the flag, which takes effect on the next bind.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MyVideo;

import java.io.File;
import java.util.List;

public class VideoFileListAdapter extends RecyclerView.Adapter<VideoFileListAdapter.ViewHolder> {

    private boolean selectMode = false;
    private List<MyVideo> tabs;
    private Context context;
    private boolean isHistory = false;

    public VideoFileListAdapter(Context context, List<MyVideo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setItems(List<MyVideo> tabs) {
        this.tabs = tabs;
        notifyDataSetChanged();
    }

    public boolean isHistory() {
        return isHistory;
    }

    public void setHistory(boolean history) {
        isHistory = history;
    }

    @Override
    public VideoFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_file_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoFileListAdapter.ViewHolder holder, int position) {
        if (tabs == null || tabs.size() <= 0) return;
        MyVideo tab = tabs.get(position);
        // For type 0, getName must be non-null and must contain .mp4 anywhere, e.g. clip.mp4.bak,
        // to get a Glide load of getPath. The check is case-sensitive, so CLIP.MP4 gets
        // default_image, and every other type gets icon_media_default.
        if (tab.getType() == 0) {
          if(tab.getName().contains(".mp4")){
              Glide.with(App.getContext()).load(Uri.fromFile(new File(tab.getPath()))).into(holder.iv_video_thumb);
          }else {
              holder.iv_video_thumb.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.default_image));
          }
        } else {
            holder.iv_video_thumb.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.icon_media_default));
        }
        holder.tv_name.setText(tab.getName());
        holder.tv_bili.setText(tab.getResolution());
        // Duration is shown raw through string concatenation, with no time formatting.
        holder.tv_shichang.setText("" + tab.getDuration());
        // Each branch sets both icons because recycled holders keep their last bind's visibility.
        if (selectMode) {
            holder.iv_other.setVisibility(View.GONE);
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_other.setVisibility(View.VISIBLE);
            holder.iv_check.setVisibility(View.GONE);
        }
        // Checked last so history lists hide the check box even in select mode, where iv_other is
        // already gone, so with both flags set neither icon shows.
        if(isHistory){
            holder.iv_check.setVisibility(View.GONE);
        }
        // A fresh listener replaces the previous one on each bind; onItemListener is read at click
        // time, so setting it after binding still works.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(tab, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tabs == null ? 0 : tabs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        ImageView iv_video_thumb;
        TextView tv_name, tv_shichang, tv_bili, tv_shijian;
        ImageView iv_other, iv_check;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            iv_video_thumb = itemview.findViewById(R.id.iv_video_thumb);
            tv_name = itemview.findViewById(R.id.tv_name);
            tv_shichang = itemview.findViewById(R.id.tv_shichang);
            tv_bili = itemview.findViewById(R.id.tv_bili);
            tv_shijian = itemview.findViewById(R.id.tv_shijian);
            iv_other = itemview.findViewById(R.id.iv_other);
            iv_check = itemview.findViewById(R.id.iv_check);
        }
    }


    /**
     * Null until setOnItemListener is called; taps are ignored while it is null.
     */
    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(MyVideo tab, int position);
    }
}
