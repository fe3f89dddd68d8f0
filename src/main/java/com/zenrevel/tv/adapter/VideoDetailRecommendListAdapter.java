/*
 * Shows recommended movies as rows of poster and title, and a tap on a row opens that movie's
 * detail screen. onCreateViewHolder inflates a row and wraps it in the nested holder, which looks
 * up the image and text views once. The framework calls the generic onBindViewHolder, which hands
 * off to the typed overload; that overload loads the poster through Glide, sets the title and
 * attaches the click handler. The list is kept by reference, so the count and each bind read
 * whatever the list holds at that moment.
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

import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class VideoDetailRecommendListAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<HomeMovie> movies;
    public VideoDetailRecommendListAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no bind ever reaches movies.get on it.
        return null == movies ? 0 : movies.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_detail_recommend_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The adapter is declared raw, so the framework calls this untyped version; the cast holds
        // because onCreateViewHolder only ever returns the nested ViewHolder.
        onBindViewHolder((ViewHolder)holder,position);
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        //绑定数据
        final HomeMovie movie = movies.get(position);
        if(movie != null){
            GlideApp.with(context)
                .load(movie.getImgUrl())
                .placeholder(R.drawable.loading_poster_placeholder)
                .into(holder.ivImg);
            holder.tvName.setText(movie.getTitle());
            // movie is captured when the row is bound, so a tap opens the video id of the row as
            // it was bound, passed on as a string.
            holder.itemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转视频详情页
                    IntentManager.start2VideoDetailActivity(context,String.valueOf(movie.getVideoId()));
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        View itemview;
        TextView tvName;
        ImageView ivImg;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemview = itemView;
            ivImg = itemView.findViewById(R.id.iv_item_video_detail_recommend_img);
            tvName = itemView.findViewById(R.id.tv_item_video_detail_recommend_movie_name);
        }
    }
}
