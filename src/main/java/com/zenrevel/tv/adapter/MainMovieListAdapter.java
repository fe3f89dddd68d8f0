/*
 * Binds MainMovieList.MovieItem entries to item_movie_list rows, loading each item's image URL
 * into the poster view with Glide and showing the item's title and date. Each bound row gets two
 * click handlers that forward to one registered listener. A click on the whole row reports the
 * item and its position, and a click on the sub view reports only the item. The listener is read
 * when a click happens, not when a row is bound.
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
import com.zenrevel.tv.bean.MainMovieList;

import java.util.List;

public class MainMovieListAdapter extends RecyclerView.Adapter<MainMovieListAdapter.ViewHolder> {

    private Context context;
    private List<MainMovieList.MovieItem> movies;
    private OnItemClickListener itemClickListener;

    public MainMovieListAdapter(Context context, List<MainMovieList.MovieItem> movies) {
        this.context = context;
        this.movies = movies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View itemView = mInflater.inflate(R.layout.item_movie_list, viewGroup, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final MainMovieList.MovieItem item = movies.get(position);
        if (movies == null) return;
        // Glide loads asynchronously and replaces any earlier request on this recycled ImageView,
        // so a fast scroll does not leave an old poster in place.
        Glide.with(context).load(item.getImgurl()).into(holder.ivImg);
        holder.tvName.setText(item.getTitle());
        // The item's date is shown in the view whose id names an address.
        holder.tvAddress.setText(item.getDate());
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemClickListener) {
                    // Uses the position captured at bind time to look up the item again and report
                    // it.
                    itemClickListener.onItemClick(movies.get(position), position);
                }
            }
        });
        // This handler is separate from the row handler, so a click on the sub view triggers only
        // onSubBtnClcik.
        holder.tvSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemClickListener) {
                    itemClickListener.onSubBtnClcik(movies.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return null != movies ? movies.size() : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        TextView tvAddress;
        TextView tvHot;
        TextView tvName;
        TextView tvProgress;
        ImageView ivImg;
        TextView tvSub;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            this.tvAddress = itemView.findViewById(R.id.tv_movie_address);
            this.tvHot = itemView.findViewById(R.id.tv_movie_hot);
            this.tvName = itemView.findViewById(R.id.tv_movie_name);
            this.tvProgress = itemView.findViewById(R.id.tv_movie_progress);
            this.ivImg = itemView.findViewById(R.id.iv_movie_img);
            this.tvSub = itemView.findViewById(R.id.tv_movie_sub);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MainMovieList.MovieItem item, int position);
        void onSubBtnClcik(MainMovieList.MovieItem item);
    }

    /**
     * One listener serves both callbacks, and replacing it also affects rows that are already
     * bound, since their handlers read this field on each click.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
