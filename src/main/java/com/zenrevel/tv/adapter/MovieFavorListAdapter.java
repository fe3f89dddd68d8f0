/*
 * Shows favorite movies in a RecyclerView, each row holding a rounded poster, a title and a
 * checkbox. A selection-mode flag, switched through isShow, decides whether a tap toggles the
 * movie's select flag or opens its detail screen. Selection is stored on the HomeMovie objects
 * themselves, so the list shared through getItems and setItems also records which movies are
 * chosen.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

public class MovieFavorListAdapter extends RecyclerView.Adapter {
    private List<HomeMovie> movies;
    private Context context;
    /**
     * Selection mode: when true, checkboxes are visible and taps toggle selection instead of
     * navigating.
     */
    private boolean isShow;

    public MovieFavorListAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }

    /**
     * Rebinds every row so all checkboxes appear or hide together with the new mode.
     */
    public void isShow(boolean isShow) {
        this.isShow = isShow;
        MyLog.d("TEST----isShow:" + isShow);
        notifyDataSetChanged();
    }


    public List<HomeMovie> getItems() {
        return movies;
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must request a refresh before
     * rows change.
     */
    public void setItems(List<HomeMovie> movies){
        this.movies=movies;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        Context context = parent.getContext();
        int layoutId = R.layout.list_movies_favor_item;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(layoutId, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder creating only this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(final ViewHolder holder, int position) {
        final HomeMovie movie = movies.get(position);

        // Corner radius of 9 dp, converted to pixels for the device's density.
        holder.ivImg.setRadius(DisplayUtil.dip2px(context, 9.0F));
        GlideApp.with(context).load(movie.getImgUrl()).placeholder(R.mipmap.icon_default).into(holder.ivImg);
        holder.tvName.setText(movie.getTitle());
        MyLog.d("TEST----title:" + movie.getTitle());

        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read when the tap happens, not at bind time, so a listener bound
                // before a mode switch follows the current mode.
                if (isShow) {
                    holder.cbSelect.setChecked(!movie.isSelect());
                    movie.setSelect(!movie.isSelect());
                    // The full refresh rebinds from the model, which stays the source of the
                    // checked state.
                    notifyDataSetChanged();
                } else {
                    IntentManager.start2VideoDetailActivity(context, String.valueOf(movie.getVideoId()));
                }

            }
        });

        holder.cbSelect.setVisibility(View.GONE);
        // Visibility and checked state are set on every bind because recycled rows keep whatever
        // the previous movie left.
        if (isShow) {
            holder.cbSelect.setVisibility(View.VISIBLE);
        } else {
            holder.cbSelect.setVisibility(View.GONE);
        }
        holder.cbSelect.setChecked(movie.isSelect());
        if (App.theme == 1){
            holder.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            holder.tvName.setTextColor(Color.parseColor("#000000"));
        }
    }




    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return movies == null ? 0 : movies.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        RoundImageView ivImg;
        TextView tvName;
        View itemview;
        CheckBox cbSelect;
        LinearLayout linearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemview = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            cbSelect = itemView.findViewById(R.id.cb_select);
            linearLayout = itemView.findViewById(R.id.li_content);
        }
    }

}
