/*
 * Binds up to six HomeMovie entries from a caller-supplied list into cover-and-title cards
 * inflated from the item_director layout. Each card gets its cover loaded through Glide with a
 * portrait placeholder and rounded corners, an update badge shown only when the movie has update
 * text, and the title. Tapping either the cover or the title first notifies the optional listener
 * set through setItemClickListener, then opens the video detail screen for that movie's id.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.GlideRoundTransform;

import java.util.List;

public class MainExploreAlbumMovieAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null; getItemCount then reports zero, so no binding happens.
     */
    private List<HomeMovie> movies;

    private OnContentClickListener contentClickListener;

    public MainExploreAlbumMovieAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    /**
     * Worked cases: a list of 10 gives 6, a list of 4 gives 4, and a null list gives 0.
     */
    @Override
    public int getItemCount() {
        // shows at most 6 items
        return movies == null ? 0 : movies.size() > 6 ? 6 : movies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        onBindViewHolder((MainExploreAlbumMovieAdapter.ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips all binding, so the holder's views are left as they were.
        if (movies != null && movies.get(position) != null) {
            GlideApp.with(context)
                    .load(movies.get(position).getImgUrl())
                    .placeholder(R.drawable.movie_place_holder_portrait)
                    .transforms(new GlideRoundTransform(context, 5))
                    .into(holder.ivImage);
            // Visibility is set on both branches because holders are recycled, and GONE keeps the
            // empty badge from taking space.
            if (!TextUtils.isEmpty(movies.get(position).getUpdateText())) {
                holder.tvProgress.setVisibility(View.VISIBLE);
                holder.tvProgress.setText(movies.get(position).getUpdateText());
            } else {
                holder.tvProgress.setVisibility(View.GONE);
            }
            holder.tvName.setText(movies.get(position).getTitle());

            // The listener runs before navigation, and the detail screen is started with the
            // application context rather than the adapter's context.
            holder.ivImage.setOnClickListener(v -> {
                HomeMovie movie = movies.get(position);
                if (contentClickListener != null) {
                    contentClickListener.onContentClick(movie);
                }
                String id = String.valueOf(movie.getVideoId());
                IntentManager.start2VideoDetailActivity(App.getContext(), id);
            });

            // Same handling as the cover tap, so either view opens the movie.
            holder.tvName.setOnClickListener(v -> {
                HomeMovie movie = movies.get(position);
                if (contentClickListener != null) {
                    contentClickListener.onContentClick(movie);
                }
                String id = String.valueOf(movie.getVideoId());
                IntentManager.start2VideoDetailActivity(App.getContext(), id);
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(R.layout.item_director, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * Passing null stops notifications, but taps still open the detail screen.
     */
    public void setItemClickListener(OnContentClickListener listener) {
        this.contentClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View layoutRoot;
        ImageView ivImage;
        TextView tvName;
        TextView tvProgress;

        public ViewHolder(View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_cover);
            tvProgress = (TextView) itemView.findViewById(R.id.tv_progress);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie bean);
    }
}
