/*
 * Adapter that shows a list of album videos in a RecyclerView. For each row it loads the poster
 * with Glide, sets the title, and hides the play count. Both the play button and the whole row
 * open the video detail screen for that row's video id. The backing list is set in the constructor
 * and can be replaced through setItems.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.AlbumMovieListBean;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class HomeAlbumMovieListAdapter extends RecyclerView.Adapter<HomeAlbumMovieListAdapter.ViewHolder> {

    private Context context;

    private List<AlbumMovieListBean.VideoListBean> movies;

    public HomeAlbumMovieListAdapter(Context context, List<AlbumMovieListBean.VideoListBean> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no rows are requested.
        return movies == null ? 0 : movies.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AlbumMovieListBean.VideoListBean video = movies.get(position);
        if (movies == null) {
            return;
        }
        // placeholder drawable resource
        GlideApp.with(context).load(video.getImgUrl()).placeholder(R.drawable.loading_poster_placeholder).into(holder.ivImg);
        holder.tvName.setText(video.getTitle());

        // The play count is hidden on every row this adapter binds.
        holder.tvPlayCount.setVisibility(View.GONE);
        // Each bind sets a new listener that captures the current row's video. A recycled holder
        // therefore opens the video it is showing now, not the one it showed earlier.
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The numeric id is turned into text for the intent, so an id of 123 is passed as
                // "123".
                String videoId = String.valueOf(video.getVideoId());
                IntentManager.start2VideoDetailActivity(context, videoId);
            }
        });
        // A tap anywhere on the row takes the same path as the play button.
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String videoId = String.valueOf(video.getVideoId());
                IntentManager.start2VideoDetailActivity(context, videoId);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // item layout resource
        int layoutId = R.layout.item_movie_album_list;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the view to the parent itself.
        View itemView = inflater.inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    public void setItems(List<AlbumMovieListBean.VideoListBean> items) {
        // Only the list reference is swapped; no notify method is called here.
        this.movies = items;
    }

    /**
     * Looks up the child views once when the row is inflated, so binding does not search the
     * layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View itemview;
        ImageView ivImg;
        TextView tvPlayCount;
        TextView tvName, tvYearType, tvDirector, tvActor;
        TextView tvDownload, tvPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            tvPlayCount = itemView.findViewById(R.id.tv_play_count);
            tvName = itemView.findViewById(R.id.tv_name);
            tvYearType = itemView.findViewById(R.id.tv_year_type);
            tvDirector = itemView.findViewById(R.id.tv_director);
            tvActor = itemView.findViewById(R.id.tv_actor);
            tvDownload = itemView.findViewById(R.id.tv_download);
            tvPlay = itemView.findViewById(R.id.tv_play);
        }
    }
}
