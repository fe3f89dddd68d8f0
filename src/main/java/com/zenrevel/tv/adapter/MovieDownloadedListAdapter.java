/*
 * Binds a list of downloaded episodes to RecyclerView rows that show the cover, the episode title,
 * the size on disk and the watch progress. Rows work in one of two modes set by isShow. In
 * selection mode a tap flips the item's select flag and its checkbox. Otherwise a tap turns the
 * file path into a loopback HTTP URL and opens the playback detail screen. onCreateViewHolder
 * inflates each row into a ViewHolder, and the typed onBindViewHolder fills its cached views.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.util.CommonUtil;
import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.RoundImageView;

import java.io.File;
import java.util.List;

public class MovieDownloadedListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<DownloadMoviePlay> movies;
    /**
     * Selection mode: when true, rows show checkboxes and taps select items instead of playing
     * them.
     */
    private boolean isShow;
    /**
     * Directory of the last item opened for playback, written as a side effect of
     * createLocalHttpUrl.
     */
    public String filesDir = null;

    public MovieDownloadedListAdapter(Context context, List<DownloadMoviePlay> movies) {
        this.context = context;
        this.movies = movies;
    }


    /**
     * 把本地播放地址封装为本地HTTP服务器能访问到的地址
     */
    public String createLocalHttpUrl(String url) {
        String value = null;
        Uri playUri = Uri.parse(url);
        String filePath = playUri.getPath();
        if (filePath != null) {
            //从完整路径获取其父级目录（含末尾的 "/"）
            int index = filePath.lastIndexOf("/");
            // For "/sdcard/dl/ep1.m3u8" this stores "/sdcard/dl/"; a path with no slash gives
            // index -1, so filesDir becomes "".
            filesDir = filePath.substring(0, index + 1);

            AppUtil.getLocalIpStr(context);
            value = String.format("http://127.0.0.1:%d%s", 8890, filePath);
        }
        return value;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return movies == null ? 0 : movies.size();
    }

    public void isShow(boolean isShow) {
        this.isShow = isShow;
        // Redraws every row so checkbox visibility follows the new mode.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder1, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        DownloadMoviePlay dm = movies.get(position);
        if (this.movies == null) {
            return;
        }
        //加载视频封面图片
        holder.ivImg.setRadius(DisplayUtil.dip2px(context, 9.0F));
        GlideApp.with(context).load(dm.getImgUrl())
                .placeholder(R.drawable.bg_cover_default)
                .into(holder.ivImg);
        // The episode index is zero-based, so jishu 0 is shown as episode 1.
        holder.tvName.setText(dm.getTitle() + "第" + (dm.getJishu() + 1) + "集");
        //设置体积值：下载内容保存在同级目录下名为 "." + 文件名 + "_0" 的文件夹中
        holder.tvTotal.setText("");
        try {
            // For "/sdcard/dl/ep1.m3u8" the folder checked is "/sdcard/dl/.ep1.m3u8_0"; a null
            // path throws here and is caught below, leaving the size blank.
            String filePath = dm.getFilePath().substring(0, dm.getFilePath().lastIndexOf("/") + 1);
            String fileName = dm.getFilePath().substring(dm.getFilePath().lastIndexOf("/") + 1);
            File file = new File(filePath + "." + fileName + "_0");
            if (file.exists()) {
                String fileSize = CommonUtil.formatFileSize(AppUtil.getFolderSize(file));
                holder.tvTotal.setText(fileSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int lastViewProgress = dm.getLastViewProgress();
        // The stored progress is printed as-is with a percent sign.
        holder.tvProgress.setText("观看 " + lastViewProgress + "%");

        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Updates the checkbox and the model together, so the state survives when the row
                // is recycled.
                if (isShow) {
                    holder.cbSelect.setChecked(!dm.isSelect());
                    dm.setSelect(!dm.isSelect());
                    return;
                }
                String localUrl = createLocalHttpUrl(dm.getFilePath());
                MyLog.d("TEST---isKeyMovie:"+dm.getIsKeyMovie()+";key:"+dm.getM3u8KeyName());
                IntentManager.start2VideoDownloadDetailActivity(context, String.valueOf(dm.getVideoId()), localUrl, dm.getTitle() + "第" + (dm.getJishu() + 1) + "集", dm.getJishu());
            }
        });
        holder.cbSelect.setVisibility(View.GONE);
        if (isShow) {
            holder.cbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelect.setVisibility(View.GONE);
        }
        if (isShow) {
            // Restores the checked state from the model, because a recycled holder may still show
            // another item's state.
            holder.cbSelect.setChecked(dm.isSelect());
        }
        // Theme 1 switches the row to a white background with black text.
        if (App.theme == 1) {
            holder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#000000"));
            holder.tvProgress.setTextColor(Color.parseColor("#000000"));
            holder.tvTotal.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 列表项布局资源
        int layout = R.layout.item_movie_downloaded_list;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row is not attached here because RecyclerView attaches it itself.
        View view = inflater.inflate(layout, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    public void setItems(List<DownloadMoviePlay> movies) {
        // Does not call notifyDataSetChanged, so the caller must refresh the list.
        this.movies = movies;
    }

    /**
     * Caches the row's views once, so binding does not repeat the findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivImg;
        TextView tvName, tvTotal, tvProgress;
        CheckBox cbSelect;
        LinearLayout linearLayout;
        View itemview;

        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            ivImg = itemview.findViewById(R.id.iv_img);
            tvName = itemview.findViewById(R.id.tv_name);
            cbSelect = itemview.findViewById(R.id.cb_select);
            tvProgress = itemview.findViewById(R.id.tv_progress);
            tvTotal = itemview.findViewById(R.id.tv_total);
            linearLayout = itemview.findViewById(R.id.linear);
        }
    }
}
