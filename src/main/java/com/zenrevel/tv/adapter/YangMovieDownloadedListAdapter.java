/*
 * RecyclerView adapter for downloaded movies grouped by movie: movieIds fixes the row order, and
 * each id looks up its episode list in moviesMap. Each row shows the first episode's title and
 * image and the episode count, and nests a MovieDownloadedListAdapter listing the episodes;
 * tapping the row header shows or hides that nested list. The edit flag set through isShow is
 * stored here and forwarded to every nested adapter when rows are rebound. setItems replaces both
 * collections without notifying, so the caller must refresh the adapter itself.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class YangMovieDownloadedListAdapter extends RecyclerView.Adapter<YangMovieDownloadedListAdapter.ViewHolder> {

    private Context context;
    private List<Long> movieIds;
    private LinkedHashMap<Long, List<DownloadMoviePlay>> moviesMap;
    //判断是编辑还是正常状态
    private boolean isShow;

    public YangMovieDownloadedListAdapter(Context context, List<Long> movieIds,
                                          LinkedHashMap<Long, List<DownloadMoviePlay>> moviesMap) {
        this.context = context;
        this.moviesMap = moviesMap;
        this.movieIds = movieIds;
    }

    /**
     * Both collections must stay consistent: every id in movieIds should be a key in moviesMap, or
     * its row binds nothing. No notify call follows.
     */
    public void setItems(List<Long> movieIds, LinkedHashMap<Long, List<DownloadMoviePlay>> moviesMap) {
        this.movieIds = movieIds;
        this.moviesMap = moviesMap;
    }

    @Override
    public int getItemCount() {
        if (movieIds != null) {
            return movieIds.size();
        } else {
            return 0;
        }

    }

    //判断是否需要编辑
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        // A full rebind is needed because the flag reaches the nested adapters only through
        // onBindViewHolder.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A missing key gives null, and the row is then left showing whatever the recycled holder
        // last displayed.
        final List<DownloadMoviePlay> movies=moviesMap.get(movieIds.get(position));
        if (movies!=null){
            holder.rvNewMovie.removeAllViews();
            // This sorts the list stored in moviesMap in place, using DownloadMoviePlay's natural
            // ordering, so get(0) below is the first episode in that order.
            Collections.sort(movies);
            // A fresh nested adapter is built on every bind, so the nested list's state is rebuilt
            // each time rather than kept across rebinds.
            MovieDownloadedListAdapter movieDownloadedListAdapter=new MovieDownloadedListAdapter(context,movies);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.rvNewMovie.setLayoutManager(mLinearLayoutManager);
            //取消修改时的动画
            ((SimpleItemAnimator) holder.rvNewMovie.getItemAnimator()).setSupportsChangeAnimations(false);
            holder.rvNewMovie.setAdapter(movieDownloadedListAdapter);
            movieDownloadedListAdapter.isShow(isShow);
            // get(0) requires a non-empty episode list for this movie.
            holder.tvName.setText(movies.get(0).getTitle());
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isShown is false when the nested list or any ancestor is hidden, so the
                    // first tap on a collapsed row makes it visible.
                    if (!holder.rvNewMovie.isShown()) {
                        holder.rvNewMovie.setVisibility(View.VISIBLE);
                    } else {
                        holder.rvNewMovie.setVisibility(View.GONE);
                    }
                }
            });
            // This shows the episode count, for example "共3集" for three downloaded episodes.
            holder.tvProgress.setText("共"+movies.size()+"集");
            GlideApp.with(context).load(movies.get(0).getImgUrl()).placeholder(R.drawable.placeholder).into(holder.ivImg);
            // Only theme 1 sets these colours; for other themes the layout's own colours stay.
            if (App.theme == 1) {
                holder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.tvTotal.setTextColor(Color.parseColor("#000000"));
                holder.tvName.setTextColor(Color.parseColor("#000000"));
                holder.tvProgress.setTextColor(Color.parseColor("#000000"));
            }
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder=null;
        Context mContext=parent.getContext();
        LayoutInflater inflater= LayoutInflater.from(mContext);
        int layout=R.layout.item_my_download_movie;
        View view=inflater.inflate(layout,parent,false);
        holder = new ViewHolder(view);
        return holder;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;
        RoundImageView ivImg;
        TextView tvProgress,tvName,tvTotal;
        CheckBox cbSelect;
        RecyclerView rvNewMovie;
        LinearLayout linearLayout;

        public ViewHolder(@NonNull View itemview) {
            super(itemview);
            this.itemview = itemview;
            ivImg=(RoundImageView) itemview.findViewById(R.id.iv_item_download_img);
            tvProgress=(TextView) itemview.findViewById(R.id.tv_item_download_progress);
            tvName=(TextView) itemview.findViewById(R.id.tv_item_download_name);
            cbSelect=(CheckBox) itemview.findViewById(R.id.cb_item_download_select);
            // This is the nested list filled per row by MovieDownloadedListAdapter; its visibility
            // is toggled by the header click.
            rvNewMovie=(RecyclerView) itemview.findViewById(R.id.rv_item_download_new_movie);
            tvTotal=(TextView) itemview.findViewById(R.id.tv_item_download_total);
            linearLayout=(LinearLayout) itemview.findViewById(R.id.ll_item_download_movie_show);
        }
    }
}
