/*
 * Binds a list of HomeMovie items into RecyclerView rows inflated from item_movie_1, each showing
 * a Glide-loaded image with labelled title, actor, category, area and source text. Tapping a row
 * opens the video detail screen for that movie's id. onCreateViewHolder builds the typed
 * ViewHolder that caches the row's views, and the framework's untyped bind call forwards to the
 * typed overload that fills them.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class HomeAlbumMovieListAdapterOld extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor, so later changes to the caller's list show up once
     * the adapter is notified.
     */
    private List<HomeMovie> movies;
    private Context context;

    public HomeAlbumMovieListAdapterOld(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid instead of throwing.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeMovie movie = movies.get(position);
        Glide.with(context).load(movie.getImgUrl()).into(holder.ivImg);
        holder.tvName.setText(movie.getTitle());
        // The actor, type and area values get fixed Chinese label prefixes, while the source line
        // is constant text and reads nothing from the movie.
        holder.tvActor.setText("主演:" + movie.getActor());
        holder.tvType.setText("类型:" + movie.getCategory());
        holder.tvArea.setText("地区:" + movie.getArea());
        holder.tvSource.setText("来源:接口没返回");
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The movie is looked up again at click time using the position captured when the
                // row was bound.
                HomeMovie movie = movies.get(position);
                long videoId = movie.getVideoId();
                IntentManager.start2VideoDetailActivity(context, String.valueOf(videoId));
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_movie_1, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvName;
        TextView tvActor;
        TextView tvType;
        TextView tvArea;
        TextView tvSource;
        View itemview;

        /**
         * Looks up each child view once, so binding does not repeat findViewById for every row.
         */
        public ViewHolder(View itemview) {
            super(itemview);
            this.itemview = itemview;
            ivImg = itemview.findViewById(R.id.iv_img);
            tvName = itemview.findViewById(R.id.tv_name);
            tvActor = itemview.findViewById(R.id.tv_actor);
            tvType = itemview.findViewById(R.id.tv_type);
            tvArea = itemview.findViewById(R.id.tv_area);
            tvSource = itemview.findViewById(R.id.tv_source);

        }
    }
}
