/*
 * Shows a list of album video entries in a RecyclerView, each cell with a rounded poster loaded
 * through Glide, a scrolling title and an optional update label. onCreateViewHolder inflates the
 * item layout, and the ViewHolder caches its four views. onBindViewHolder then fills those views
 * from the bean at that position. Tapping the poster or the title opens the video detail screen
 * with the entry's video id as a string, and the global App.theme value read at bind time decides
 * the colors.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.AlbumMovieListBean;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.MarqueeTextView;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

public class ExploreAlbumMovieAdapter extends RecyclerView.Adapter {

    private List<AlbumMovieListBean.VideoListBean> movies;
    private Context context;
    private OnContentClickListener contentClickListener;

    public interface OnContentClickListener {
        void onContentClick(HomeMovie album);
    }

    public ExploreAlbumMovieAdapter(Context context, List<AlbumMovieListBean.VideoListBean> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows nothing instead of failing.
        return movies != null ? movies.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The framework calls this raw-typed override, and the cast hands the holder to the typed
        // overload below; it relies on every holder coming from onCreateViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (movies == null) {
            return;
        }
        AlbumMovieListBean.VideoListBean movie = movies.get(position);

        // A null entry returns before any view of the holder is touched.
        if (movie == null) {
            return;
        }

        // The 9 dp corner radius goes through DisplayUtil to become a pixel value for this device.
        holder.ivImage.setRadius(DisplayUtil.dip2px(context, 9.0f));
        holder.tvName.setSelected(true); //设置true,跑马灯才会重新开始

        Log.e("fhdsif", holder.tvName.isSelected() + "asd0");

        GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.color.image_default).into(holder.ivImage);

        // Null or empty update text hides the label with GONE, so it takes no layout space;
        // otherwise the label is shown with the text.
        if (TextUtils.isEmpty(movies.get(position).getUpdateText())) {
            holder.tvProgress.setVisibility(View.GONE);
        } else {
            holder.tvProgress.setVisibility(View.VISIBLE);
            holder.tvProgress.setText(movies.get(position).getUpdateText());
        }

        holder.tvName.setText(movies.get(position).getTitle());

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reads the entry at the position captured when bound and passes its id,
                // converted with String.valueOf, along with the application context.
                IntentManager.start2VideoDetailActivity(App.getContext(), String.valueOf(movies.get(position).getVideoId()));
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentManager.start2VideoDetailActivity(App.getContext(), String.valueOf(movies.get(position).getVideoId()));
            }
        });

        // Only theme 1 changes colors here; any other value leaves the views as they are.
        if(App.theme == 0){
            // theme 0 keeps the colors defined in the layout
        } else if(App.theme == 1){
            holder.layoutRoot.setBackgroundColor(0xFFFFFFFF);
            holder.tvName.setTextColor(0xFF000000);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int resId = R.layout.item_explore_album_movie;
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing false lets RecyclerView attach the view itself while the parent still supplies
        // layout params.
        View itemView = inflater.inflate(resId, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    public void setItemClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    /**
     * Views are looked up once per inflated item, so rebinding reuses these references without
     * repeated findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View layoutRoot;
        RoundImageView ivImage;
        MarqueeTextView tvName;
        TextView tvProgress;

        public ViewHolder(final View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            ivImage = itemView.findViewById(R.id.iv_movie_image);
            tvName = itemView.findViewById(R.id.tv_movie_name);
            tvProgress = itemView.findViewById(R.id.tv_progress);
        }
    }

}
