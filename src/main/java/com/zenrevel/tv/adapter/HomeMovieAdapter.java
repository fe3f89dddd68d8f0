/*
 * Shows a list of home-page movies as RecyclerView cells, with a poster, an optional update label
 * and a title. The list is capped at six cells. Tapping the poster or the title opens the video
 * detail screen for that movie's id through IntentManager.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

/**
 * 首页电影列表
 */

public class HomeMovieAdapter extends RecyclerView.Adapter<HomeMovieAdapter.ViewHolder> {
    /**
     * Held by reference and may be null; getItemCount and onBindViewHolder treat null as an empty
     * list.
     */
    private List<HomeMovie> movies;
    private Context context;
    private OnContentClickListener contentClickListener;

    /**
     * This context is used only to scope Glide image loads; inflation uses the parent's context.
     */
    public HomeMovieAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int layoutId = R.layout.item_home_layout;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null list or null entry the method returns early, so the recycled holder keeps
        // whatever it showed before.
        if (movies == null) {
            return;
        }
        HomeMovie movie = movies.get(position);
        if (movie == null) {
            return;
        }
        // The layoutBackground colour fills the image until the poster loads.
        GlideApp.with(context)
                .load(movies.get(position).getImgUrl())
                .placeholder(R.color.layoutBackground)
                .into(holder.ivImage);
        //更新集数
        if (!TextUtils.isEmpty(movies.get(position).getUpdateText())) {
            // TextUtils.isEmpty treats null and "" alike. Otherwise the label is set to GONE, so a
            // recycled cell does not show another movie's text.
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(movies.get(position).getUpdateText());
        } else {
            holder.tvProgress.setVisibility(View.GONE);
        }

        holder.tvName.setText(movies.get(position).getTitle());

        // The bind-time position is captured, and the item is read again at click time. The long
        // id becomes a string, e.g. 1024 gives "1024", and the detail screen is started with the
        // application context.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMovie movie = movies.get(position);
                long vid = movie.getVideoId();
                String videoId = String.valueOf(vid);

                Context context = App.getContext();
                IntentManager.start2VideoDetailActivity(context, videoId);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMovie movie = movies.get(position);
                long vid = movie.getVideoId();
                String videoId = String.valueOf(vid);

                Context context = App.getContext();
                IntentManager.start2VideoDetailActivity(context, videoId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: 10 movies give 6, 4 give 4, and null gives 0.
        return movies == null ? 0 : movies.size() > 6 ? 6 : movies.size();
    }

    /**
     * Looks up the child views once per inflated layout, so binding does no lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvProgress;
        TextView tvName;
        ImageView ivImage;
        View layoutRoot;

        public ViewHolder(View view) {
            super(view);
            int ivTvProgress = R.id.iv_tv_progress;
            int ivTvName = R.id.iv_tv_name;
            int ivOneImage = R.id.iv_home_one_image;
            int backgroundRoot = R.id.layout_background_root;

            layoutRoot = view.findViewById(backgroundRoot);
            tvProgress = view.findViewById(ivTvProgress);
            tvName = view.findViewById(ivTvName);
            ivImage = view.findViewById(ivOneImage);
        }
    }

    /**
     * Replaces any previously set callback.
     */
    public void setItemClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie content);
    }
}
