/*
 * Shows up to six watch-history entries in a RecyclerView, each with a rounded poster loaded
 * through Glide, a title and a watched percentage. onCreateViewHolder inflates the item layout,
 * the ViewHolder looks up its views once, and onBindViewHolder fills them from the list entry at
 * that position. Tapping the poster or the title opens the video detail screen for that entry's
 * video id through IntentManager. The constructor keeps the caller's list by reference, so later
 * changes to it show up on the next bind.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

public class ViewHistoryMovieAdapter extends RecyclerView.Adapter<ViewHistoryMovieAdapter.ViewHolder> {
    private Context context;
    private List<HistoryMovie> movies;

    public ViewHistoryMovieAdapter(Context context, List<HistoryMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    private OnContentClickListener contentClickListener;

    public void setItemClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    public interface OnContentClickListener {
        void onContentClick(HomeMovie movie);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int p = R.layout.adapter_history_item;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(p, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry returns before any view is set, so a recycled holder keeps whatever it
        // showed before.
        if (movies == null) return;
        HistoryMovie movie = movies.get(position);
        if (movie == null) return;

        // Nine dp is converted to pixels for the current screen density on every bind.
        holder.ivImage.setRadius(DisplayUtil.dip2px(context, 9.0F));
        GlideApp.with(context).load(movies.get(position).getImgUrl()).placeholder(R.drawable.movie_default_poster).into(holder.ivImage);
        holder.tvName.setText(movies.get(position).getTitle());
        long totalTime = movies.get(position).getTotalTime();
        long ll;
        // Progress is last view time times 100 over total time, truncated by integer division:
        // 1800 of 3600 gives 50. With a total of 0 the divisor becomes 1, so 30 gives 3000, which
        // the check below turns into 0.
        if (totalTime == 0) {
            // avoid dividing by zero when the total time is unknown
            ll = movies.get(position).getLastViewTime() * 100 / (1 + movies.get(position).getTotalTime());
        } else {
            ll = movies.get(position).getLastViewTime() * 100 / movies.get(position).getTotalTime();
        }
        int kk = (int) ll;
        // Any value above 100 is shown as 0%. For example, 4000 of 3600 gives 111, which becomes
        // 0.
        if (kk > 100) {
            kk = 0;
        }
        holder.tvPercent.setText(kk + "%");
        // The entry is read from the list again when the click happens, and the detail screen is
        // started from the application context rather than the adapter's context.
        holder.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryMovie movie = movies.get(position);
                String movieId = String.valueOf(movie.getVideoId());
                Context context = App.getContext();
                IntentManager.start2VideoDetailActivity(context, movieId);
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryMovie movie = movies.get(position);
                String movieId = String.valueOf(movie.getVideoId());
                Context context = App.getContext();
                IntentManager.start2VideoDetailActivity(context, movieId);
            }
        });
    }

    // 统计数据源中有多少个条目，便于在View中显示
    @Override
    public int getItemCount() {
        if (movies == null) {
            return 0;
        } else {
            // At most the first six entries are shown. For example, ten entries give a count of
            // six, and positions 6 to 9 are never bound.
            if (movies.size() > 6) {
                return 6;
            } else {
                return movies.size();
            }
        }
    }

    /**
     * 通过ViewHolder拿到Item的布局文件并拿到相应View，以便传给onBindViewHolder使用
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView ivImage;
        TextView tvName, tvPercent;
        View layoutRoot;

        public ViewHolder(View itemView) {
            super(itemView);

            // Besides layoutRoot, the item layout must contain views with ids iv_image (a
            // RoundImageView), tv_name and tv_percent, because the casts below rely on those
            // types.
            layoutRoot = itemView.findViewById(R.id.layout_root);

            View view = itemView;
            int ia = R.id.iv_image;
            ivImage = (RoundImageView) view.findViewById(ia);

            View view2 = itemView;
            int ia2 = R.id.tv_name;
            tvName = (TextView) view2.findViewById(ia2);

            View view3 = itemView;
            int ia3 = R.id.tv_percent;
            tvPercent = (TextView) view3.findViewById(ia3);
        }
    }
}
