/*
 * Shows up to six recommended movies in a RecyclerView on the video detail page, each as a poster,
 * a title and an optional update label. onCreateViewHolder inflates a row and the ViewHolder
 * caches its views, then onBindViewHolder fills them from the movie list passed to the
 * constructor. Tapping a poster or title reports the movie to the listener given to
 * setItemClickListener, then opens the detail activity for that video id.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.zenrevel.tv.widget.MarqueeTextView;

import java.util.List;

/**
 * @for 视频详情页面-推荐电影列表-适配器
 */
public class VideoDetailRecommendMovieAdapter extends RecyclerView.Adapter<VideoDetailRecommendMovieAdapter.ViewHolder> {
    private Context context;
    private List<HomeMovie> movies;
    /**
     * Called on every poster or title click without a null check, so setItemClickListener must run
     * before any row can be tapped.
     */
    private OnContentClickListener contentClickListener;

    public VideoDetailRecommendMovieAdapter(Context context, List<HomeMovie> data) {
        this.context = context;
        this.movies = data;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (null != movies) {
            // Caps the row count at six: a list of 10 movies shows 6 rows, a list of 4 shows 4,
            // and a null list shows none.
            if (movies.size() > 6) {
                size = 6;
            } else {
                size = movies.size();
            }
        }
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (null != movies && null != movies.get(position)) {
            GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.drawable.loading_poster_placeholder).into(holder.ivImage);
            holder.tvName.setSelected(true);
            holder.tvName.setText(movies.get(position).getTitle());
            // A null or empty update text hides the label, and setting GONE here resets a recycled
            // row that showed a label for an earlier movie.
            if (null != movies.get(position).getUpdateText() && !movies.get(position).getUpdateText().equals("")) {
                holder.tvJi.setVisibility(View.VISIBLE);
                holder.tvJi.setText(movies.get(position).getUpdateText());
            } else {
                holder.tvJi.setVisibility(View.GONE);
            }
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the listener is notified with the clicked movie before the detail page opens
                    HomeMovie homeMovie = movies.get(position);
                    // The movie is read from the list when the tap happens, using the bound
                    // position.
                    contentClickListener.onContentClick(homeMovie);
                    homeMovie = movies.get(position);
                    String videoId = String.valueOf(homeMovie.getVideoId());
                    IntentManager.start2VideoDetailActivity(App.getContext(), videoId);
                }
            });
            // The title repeats the poster's click handling, so both views lead to the same detail
            // page.
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeMovie homeMovie = movies.get(position);
                    contentClickListener.onContentClick(homeMovie);
                    homeMovie = movies.get(position);
                    String videoId = String.valueOf(homeMovie.getVideoId());
                    IntentManager.start2VideoDetailActivity(App.getContext(), videoId);
                }
            });
        }
        // Runs even when the movie is null. Only theme 1 changes colors, to a white row with black
        // title text. Any other value keeps the colors from the inflated layout.
        if (App.theme != 0) {
            if (App.theme == 1) {
                holder.layoutRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvName.setTextColor(Color.parseColor("#000000"));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Passing false leaves attaching the row to the RecyclerView, while the parent still
        // supplies the layout params.
        View view = layoutInflater.inflate(R.layout.item_video_detail_recommend, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        MarqueeTextView tvName;
        TextView tvJi;
        View layoutRoot;

        /**
         * Finds each child view once per holder, so binding does no view lookups.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvJi = itemView.findViewById(R.id.tv_ji);
            layoutRoot = itemView.findViewById(R.id.layout_root);
        }
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie homeMovie);
    }

    public void setItemClickListener(OnContentClickListener itemClickListener) {
        this.contentClickListener = itemClickListener;
    }
}
