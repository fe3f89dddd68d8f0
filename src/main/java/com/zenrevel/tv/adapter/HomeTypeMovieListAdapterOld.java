/*
 * Shows a list of video items as cards built from item_movie, each loading its poster with Glide
 * behind a placeholder and showing its title. Tapping either the poster or the title opens the
 * video detail screen through IntentManager, passing the item's video id as a string. The movies
 * list is held by reference and shared by counting, binding and the click handlers, and setItems
 * swaps it without telling the RecyclerView to refresh.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.CategoryVideoList;
import com.zenrevel.tv.util.IntentManager;

import java.util.List;

public class HomeTypeMovieListAdapterOld extends RecyclerView.Adapter<HomeTypeMovieListAdapterOld.ViewHolder> {
    /**
     * May be null; getItemCount then reports zero rows and binding returns early.
     */
    private List<CategoryVideoList.VideoItem> movies;
    /**
     * Context given to the constructor, used both for Glide requests and for starting the detail
     * screen, rather than the parent view's context.
     */
    private Context context;

    public HomeTypeMovieListAdapterOld(Context context, List<CategoryVideoList.VideoItem> movies) {
        super();
        this.context = context;
        this.movies = movies;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        int layoutID = R.layout.item_movie;

        View view = layoutInflater.inflate(layoutID, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped outright, so a recycled holder keeps the image, title and click
        // listeners it was last bound with.
        if (movies == null || movies.get(position) == null) {
            return;
        }
        @DrawableRes int placeholderID = R.drawable.image_placeholder;

        // The placeholder stays until the URL loads, which also covers a recycled view while its
        // new request is in flight.
        GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(placeholderID).into(holder.ivImage);
        holder.tvName.setText(movies.get(position).getTitle());

        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up again when the tap happens, using the position captured at
                // bind time, and its numeric id is turned into a string for the intent helper.
                String movieID = String.valueOf(movies.get(position).getVideoId());
                Context context = HomeTypeMovieListAdapterOld.this.context;
                IntentManager.start2VideoDetailActivity(context, movieID);
            }
        });

        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String movieID = String.valueOf(movies.get(position).getVideoId());
                Context context = HomeTypeMovieListAdapterOld.this.context;
                IntentManager.start2VideoDetailActivity(context, movieID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies == null ? 0 : movies.size();
    }

    /**
     * Only the list reference changes here; the caller must call a notify method afterwards or the
     * RecyclerView keeps showing the old rows.
     */
    public void setItems(List<CategoryVideoList.VideoItem> movies) {
        this.movies = movies;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView ivImage;
        View layoutRoot;

        public ViewHolder(View view) {
            super(view);
            // Views are found once per holder so each bind only sets data and listeners.
            @IdRes int layoutID = R.id.layout_root;
            @IdRes int nameID = R.id.item_title;
            @IdRes int imageID = R.id.item_imgview;
            layoutRoot = view.findViewById(layoutID);
            tvName = (TextView)view.findViewById(nameID);
            ivImage = (ImageView) view.findViewById(imageID);
        }
    }
}
