/*
 * Binds a list of video items into cards for a RecyclerView, each with a rounded poster loaded
 * through Glide, a title and an optional update badge. The list is held by reference and may be
 * null, in which case no rows are shown. setItems can replace it later. Tapping the poster or the
 * title hands the item's video id to IntentManager.start2VideoDetailActivity. Background and title
 * colors follow the global App.theme value on every bind.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.CategoryVideoList;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

public class HomeTypeMovieListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<CategoryVideoList.VideoItem> movies;

    public HomeTypeMovieListAdapter(Context context, List<CategoryVideoList.VideoItem> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so binding is never asked for a position in it.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        if (movies != null) {
            CategoryVideoList.VideoItem video = movies.get(position);

            // A null entry leaves the card's image, texts and listeners as the recycled holder
            // last had them. Only the theme colors below are applied.
            if (video != null) {
                // The 9 dp corner radius is converted to pixels for the device density.
                holder.ivImage.setRadius(DisplayUtil.dip2px(context, 9.0F));
                GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.drawable.ic_placeholder).into(holder.ivImage);
                // Both branches set visibility because recycled holders keep the state of the item
                // they showed before.
                if (!TextUtils.isEmpty(movies.get(position).getUpdateText())) {
                    holder.tvHeaderProgress.setVisibility(View.VISIBLE);
                    holder.tvHeaderProgress.setText(movies.get(position).getUpdateText());
                } else {
                    holder.tvHeaderProgress.setVisibility(View.GONE);
                }
                holder.tvName.setText(movies.get(position).getTitle());
                // At click time the item is looked up again at the position given to this bind,
                // and its id is passed on as a string.
                holder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CategoryVideoList.VideoItem video = movies.get(position);
                        IntentManager.start2VideoDetailActivity(context, String.valueOf(video.getVideoId()));
                    }
                });
                holder.tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CategoryVideoList.VideoItem video = movies.get(position);
                        IntentManager.start2VideoDetailActivity(context, String.valueOf(video.getVideoId()));
                    }
                });
            }
        }
        // Only themes 0 and 1 set colors. Any other value leaves whatever colors the holder
        // already had.
        if (App.theme == 0) {
            holder.layoutRoot.setBackgroundColor(context.getResources().getColor(R.color.holo_color_gray));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.main_color_666666));
        } else if (App.theme == 1) {
            holder.layoutRoot.setBackgroundColor(context.getResources().getColor(R.color.main_color_666666));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.day_color_4a4a4a));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.adapter_daily_update_inner;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutId, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    /**
     * Child views are looked up once per holder, so each bind reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivImage;
        TextView tvName;
        TextView tvHeaderProgress;
        View layoutRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layoutRoot);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tvName);
            tvHeaderProgress = itemView.findViewById(R.id.tv_header_progress);
        }
    }

    /**
     * Only the reference is swapped. No change notification is sent from here.
     */
    public void setItems(List<CategoryVideoList.VideoItem> items) {
        movies = items;
    }
}
