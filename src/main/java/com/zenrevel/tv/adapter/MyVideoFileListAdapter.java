/*
 * Shows MyCutVideo entries as rows with a thumbnail, name, resolution and duration, and reports
 * row taps to a single OnItemListener with the item and its bind-time position. Two flags shape
 * each row: selectMode swaps the iv_other icon for the iv_check box and redraws all rows, while
 * isHistory hides the check box whatever selectMode says. setHistory does not redraw, so it takes
 * effect on the next bind. Call it before setItems or setSelectMode to affect rows already shown.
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
import com.zenrevel.tv.bean.MyCutVideo;

import java.io.File;
import java.util.List;

public class MyVideoFileListAdapter extends RecyclerView.Adapter<MyVideoFileListAdapter.ViewHolder> {
    private boolean selectMode = false;
    private List<MyCutVideo> tabs;
    private Context context;
    private boolean isHistory = false;

    public MyVideoFileListAdapter(Context context, List<MyCutVideo> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    public void setItems(List<MyCutVideo> tabs) {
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
    public MyVideoFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_video_file_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyVideoFileListAdapter.ViewHolder holder, int position) {
        if (tabs == null || tabs.size() <= 0) return;
        MyCutVideo tab = tabs.get(position);
        // Type 0 items get a Glide load of the file at getPath, and any other type shows
        // default_image, so only type 0 needs a readable path.
        if (tab.getType() == 0) {
            Glide.with(App.getContext()).load(Uri.fromFile(new File(tab.getPath()))).into(holder.iv_video_thumb);
        } else {
            holder.iv_video_thumb.setImageDrawable(App.getContext().getResources().getDrawable(R.drawable.default_image));
        }
        holder.tv_name.setText(tab.getName());
        holder.tv_bili.setText(tab.getResolution());
        // Duration is shown as its raw value through string concatenation, with no time
        // formatting, e.g. a value of 42 shows as 42.
        holder.tv_shichang.setText("" + tab.getDuration());
        // Both icons are set in each branch because recycled holders keep the visibility from
        // their last bind.
        if (selectMode) {
            holder.iv_other.setVisibility(View.GONE);
            holder.iv_check.setVisibility(View.VISIBLE);
        } else {
            holder.iv_other.setVisibility(View.VISIBLE);
            holder.iv_check.setVisibility(View.GONE);
        }
        // Runs after the selectMode branch so history lists never show the check box, even in
        // select mode.
        if (isHistory) {
            holder.iv_check.setVisibility(View.GONE);
        }
        // A new listener is set on every bind, replacing the one from the holder's previous item;
        // onItemListener is read at click time.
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


    OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(MyCutVideo tab, int position);
    }
}
