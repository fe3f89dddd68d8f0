/*
 * Feeds a list of videos either grouped by folder or one row per video, depending on mode.
 * setItems rebuilds rows, and in folder mode a parallel counts list, then refreshes the whole
 * list. onBindViewHolder reads rows, and counts too in folder mode, at the same position. Taps
 * pass the row's video and position to the listener if one is set.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.MyVideo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 视频目录列表：mode 1 每个目录一行（目录名 + 视频个数），mode 0 每个视频一行
 */
public class VideoFolderListAdapter extends RecyclerView.Adapter<VideoFolderListAdapter.ViewHolder> {
    /**
     * Any mode other than 1 falls back to one row per video.
     */
    private static final int MODE_FOLDER = 1;

    private int mode;
    /**
     * Always the same length as the row count; in folder mode counts has one entry per row at the
     * same index.
     */
    private List<MyVideo> rows = new ArrayList<>();
    private List<Integer> counts = new ArrayList<>();
    /**
     * Optional and may be null, in which case taps are ignored.
     */
    private VideoFileListAdapter.OnItemListener onItemListener;

    public VideoFolderListAdapter(Context context, List<MyVideo> videos, int mode) {
        this.mode = mode;
        setItems(videos);
    }

    /**
     * Replaces both lists with new ones rather than clearing them, then calls
     * notifyDataSetChanged. A null input gives an empty list.
     */
    public void setItems(List<MyVideo> videos) {
        rows = new ArrayList<>();
        counts = new ArrayList<>();
        if (videos != null) {
            if (mode == MODE_FOLDER) {
                //按所在目录分组，每组取第一个视频代表该目录
                LinkedHashMap<String, List<MyVideo>> folders = new LinkedHashMap<>();
                for (MyVideo video : videos) {
                    // A null absolutePath is still a valid key in the map, so all videos without
                    // one form a single group.
                    List<MyVideo> list = folders.get(video.getAbsolutePath());
                    if (list == null) {
                        list = new ArrayList<>();
                        folders.put(video.getAbsolutePath(), list);
                    }
                    list.add(video);
                }
                for (List<MyVideo> list : folders.values()) {
                    rows.add(list.get(0));
                    counts.add(list.size());
                }
            } else {
                // Outside folder mode counts stays empty, so it must never be read in that branch.
                rows.addAll(videos);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnItemListener(VideoFileListAdapter.OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_folder_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MyVideo video = rows.get(position);
        if (mode == MODE_FOLDER) {
            holder.ivIcon.setImageResource(R.drawable.icon_folder);
            holder.tvName.setText(video.getFileName());
            // The count is joined to the "个视频" suffix, so a folder with 2 videos shows "2个视频".
            holder.tvInfo.setText(counts.get(position) + "个视频");
        } else {
            holder.ivIcon.setImageResource(R.drawable.icon_media_default);
            holder.tvName.setText(video.getName());
            holder.tvInfo.setText(video.getResolution());
        }
        // In folder mode the video handed to the listener is the first one found in that folder,
        // not the whole group.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(video, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName, tvInfo;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_folder_icon);
            tvName = itemView.findViewById(R.id.tv_folder_name);
            tvInfo = itemView.findViewById(R.id.tv_folder_info);
        }
    }
}
