/*
 * Shows search results as RecyclerView rows, one HomeMovie per row. Each row's view is inflated
 * once, and its child views are looked up once in ViewHolder. onBindViewHolder then fills the row:
 * poster, title, update text, a combined year/area/category line, director and actors. It also
 * makes both the play button and the whole row open the detail screen for that video's id. The
 * movies reference is shared by getItemCount, binding and setItems, and App.theme is read again on
 * every bind.
 */
package com.zenrevel.tv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.RoundImageView;

import java.util.List;

/**
 * The adapter uses the raw type, so the framework bind method gets a base holder and passes it to
 * the typed overload below.
 */
public class MainSearchResultAdapter extends RecyclerView.Adapter {
    private List<HomeMovie> movies;
    private Context context;


    public MainSearchResultAdapter(Context context, List<HomeMovie> movies) {
        this.context = context;
        this.movies = movies;
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before a list is supplied.
        return movies == null ? 0 : movies.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row correct layout params while letting
        // RecyclerView attach it itself.
        View itemview = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_fragment_search_result, parent, false);
        return new ViewHolder(itemview);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        onBindViewHolder((ViewHolder) holder, position);
    }


    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeMovie homeMovie = movies.get(position);
        //图片
        GlideApp.with(context).load(homeMovie.getImgUrl())
                .placeholder(R.mipmap.loading_movie)
                .into(holder.ivImg);
        //影片名字
        holder.tvName.setText(homeMovie.getTitle());
        //集数更新到多少
        if (homeMovie.getUpdateText() == null || homeMovie.getUpdateText().equals("")) {
            // Holders are recycled, so the label is hidden or shown on every bind; GONE also frees
            // its space.
            holder.tvUpdataJi.setVisibility(View.GONE);
        } else {
            holder.tvUpdataJi.setVisibility(View.VISIBLE);
            holder.tvUpdataJi.setText(homeMovie.getUpdateText());
        }

        //年代-地区-类型
        String yearType;
        // The year is kept as a prefix even if the area is empty. For example, year "2020" and
        // area "" give "2020/", which the endsWith branch then completes to "2020/Drama" or leaves
        // as "2020/".
        if (!TextUtils.isEmpty(homeMovie.getYear())) {
            yearType = homeMovie.getYear() + "/" + homeMovie.getArea();
        } else {
            yearType = homeMovie.getArea();
        }
        // With no year and no area, only the category is shown. With year empty, area "US" and
        // category "Drama", the last branch gives "US/Drama".
        if (TextUtils.isEmpty(yearType)) {
            yearType = homeMovie.getCategory();
        } else if (yearType.endsWith("/")) {
            if (!TextUtils.isEmpty(homeMovie.getCategory())) {
                yearType = yearType + homeMovie.getCategory();
            }
        } else if (!TextUtils.isEmpty(homeMovie.getCategory())) {
            yearType = yearType + "/" + homeMovie.getCategory();
        }
        holder.tvYearType.setText(yearType);
        //导演
        holder.tvDirector.setText("导演:" + homeMovie.getDirector());
        //主演
        holder.tvActor.setText("主演:" + homeMovie.getActor());
        //播放次数
        holder.tvPlayCount.setVisibility(View.GONE);

        // Listeners are set on every bind so a recycled row opens the movie it now shows, not an
        // earlier one.
        holder.tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.start2VideoDetailActivity(context, String.valueOf(homeMovie.getVideoId()));
            }
        });
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentManager.start2VideoDetailActivity(context, String.valueOf(homeMovie.getVideoId()));

            }
        });
        // Only theme 1 changes colours here; any other value leaves the colours as they already
        // are.
        int theme = App.theme;
        switch (theme) {
            case 1:
                holder.relativeLayout.setBackgroundColor(Color.WHITE);
                holder.tvName.setTextColor(Color.BLACK);
                break;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemview;

        RoundImageView ivImg;
        TextView tvName;
        TextView tvPlayCount;
        TextView tvUpdataJi;
        TextView tvYearType;
        TextView tvDirector;
        TextView tvActor;
        TextView tvPlay;
        TextView tvDownload;
        RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            itemview = itemView;
            ivImg = itemView.findViewById(R.id.iv_imgurl);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPlayCount = itemView.findViewById(R.id.tv_playcount);
            tvUpdataJi = itemView.findViewById(R.id.tv_updata_ji);
            tvYearType = itemView.findViewById(R.id.tv_year_type);
            tvDirector = itemView.findViewById(R.id.tv_director);
            tvActor = itemView.findViewById(R.id.tv_actor);
            tvPlay = itemView.findViewById(R.id.tv_play);
            tvDownload = itemView.findViewById(R.id.tv_download);
            relativeLayout = itemView.findViewById(R.id.rl_content);

        }
    }


    /**
     * This only swaps the list reference; no notify call is made here.
     */
    public void setItems(List<HomeMovie> movies) {
        this.movies = movies;
    }


}
