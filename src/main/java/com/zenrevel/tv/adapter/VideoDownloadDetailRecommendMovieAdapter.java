/*
 * Shows up to six recommended movies as poster-and-title cells in a RecyclerView. The RecyclerView
 * asks getItemCount for the size, onCreateViewHolder inflates each cell, and the generic
 * onBindViewHolder casts the holder and passes it to the typed overload, which fills the cell.
 * Tapping a poster or title opens that movie's detail screen and finishes the host, so the context
 * must be an Activity. App.theme is read on every bind to pick the cell colors.
 */
package com.zenrevel.tv.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.ToastManager;

import java.util.List;

public class VideoDownloadDetailRecommendMovieAdapter extends RecyclerView.Adapter {
    /**
     * Used for image loading and the network check, and cast to Activity when a cell is tapped.
     */
    private Context context;
    private List<HomeMovie> movies;
    private OnContentClickListener contentClickListener;


    public VideoDownloadDetailRecommendMovieAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // Caps the count at six: ten movies give 6 cells, four give 4, and a null list gives 0.
        // Bound positions therefore always stay below the list size.
        if(movies!=null){
            if(movies.size()>6){
                return 6;
            }else{
                return movies.size();
            }
        }else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        ViewHolder viewholder = (ViewHolder) holder;
        onBindViewHolder(viewholder,position);
    }

    public void onBindViewHolder(ViewHolder holder,  int position) {
        // A null entry skips image, title, click and badge binding, so only the theme coloring
        // below runs for that cell.
        if(movies!=null &&movies.get(position)!=null){
            GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.drawable.loading_poster_placeholder).into(holder.ivImage);
            holder.tvName.setText(movies.get(position).getTitle());
            // Poster and title get the same handler. With no network it shows a toast and returns.
            // Otherwise it starts the detail screen with the video id as a string, then finishes
            // the host Activity.
            holder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtil.isNetworkAvailable(context)) {
                        ToastManager.showToast("当前无网络");
                        return;
                    }
                    IntentManager.start2VideoDetailActivity(App.getContext(), String.valueOf(movies.get(position).getVideoId()));
                    ((Activity) context).finish();
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AppUtil.isNetworkAvailable(context)) {
                        ToastManager.showToast("当前无网络");
                        return;
                    }
                    IntentManager.start2VideoDetailActivity(App.getContext(), String.valueOf(movies.get(position).getVideoId()));
                    ((Activity) context).finish();
                }
            });

            // Null or empty update text hides the badge with GONE, which also frees its space. The
            // VISIBLE branch is still needed because a recycled holder may have been hidden
            // earlier.
            if(movies.get(position).getUpdateText()!=null && !movies.get(position).getUpdateText().equals("")){
                holder.tvJi.setText(movies.get(position).getUpdateText());
                holder.tvJi.setVisibility(View.VISIBLE);
            }else{
                holder.tvJi.setVisibility(View.GONE);
            }
        }

        // theme 0 keeps the layout's own colors
        if(App.theme==0){
        }else{
            // Theme 1 forces a white background and black title. Any other value keeps the layout
            // colors.
            if(App.theme==1){
                holder.layoutRoot.setBackgroundColor(0xFFFFFFFF);
                holder.tvName.setTextColor(0xFF000000);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_video_detail_recommend;
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates with the parent so its layout params apply, but without attaching, because
        // RecyclerView adds the view itself.
        view = inflater.inflate(layoutId, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        ImageView ivImage;
        TextView tvName;
        TextView tvJi;


        public ViewHolder(View itemView) {
            super(itemView);
            // Finds the four views once per holder, so binding does not search the view tree
            // again.
            layoutRoot = itemView.findViewById(R.id.layout_root);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_img);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvJi = (TextView) itemView.findViewById(R.id.tv_ji);
        }

    }

    public void setItemClickListener(VideoDownloadDetailRecommendMovieAdapter.OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie homeMovie);
    }


}
