/*
 * Binds an album item to a row holding a round cover image, a title, a "more" link and a nested
 * three-column grid of the album's videos. The Object-typed bind casts the holder and item and
 * hands them to the typed overload, which fills the views and rebuilds the nested grid's adapter
 * on every bind. onCreateViewHolder inflates the row layout and wraps it in the holder, whose
 * constructor finds each child view once.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.HomeMovieAdapter;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.NewHomeMovieAlbum;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.RecyclerHomeItemDecoration;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

import java.util.ArrayList;

public class HomeAlbumtemViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Throws ClassCastException if this binder is registered for a different holder or item
        // type.
        HomeMovieItemViewHolder item_holder = (HomeMovieItemViewHolder) holder;
        NewHomeMovieAlbum item_New = (NewHomeMovieAlbum) item;
        onBindViewHolder(item_holder, item_New);
    }

    protected void onBindViewHolder(HomeMovieItemViewHolder holder, NewHomeMovieAlbum item) {
        // Both spacing values go through DisplayUtil.dip2px before reaching the decoration, and
        // spanCount must stay equal to the 3 columns given to the GridLayoutManager below.
        float spaceV = 1;
        float spaceH = 2;
        int spanCount = 3;
        GlideApp.with(holder.getContext())
                .load("http://pic2.iqiyipic.com/common/lego/20190601/84c1c10480274ff1b461857e2dbc4350.jpg")
                .circleCrop()
                .into(holder.ivImg);

        holder.tvTitle.setText(item.getAlbumTitle());
        ArrayList<HomeMovie> HomeMovieList = (ArrayList<HomeMovie>) item.getVideoList();
        // "more" is only shown when the album has more videos than the grid displays
        if (HomeMovieList != null && HomeMovieList.size() > 6) {
            holder.tvMore.setVisibility(View.VISIBLE);
        } else {
            holder.tvMore.setVisibility(View.GONE);
        }
        // Opens the album list with the title as keyword and the album id as a decimal string, so
        // id 42 gives "42". It uses the application context, not the holder's.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder builder = new StringBuilder();
                int albumId = item.getAlbumId();
                builder.append(albumId);
                builder.append("");
                Context context = App.getContext();
                String searchkeyword = item.getAlbumTitle();
                String Type = builder.toString();
                IntentManager.start2AlbumMovieListActivity(context, searchkeyword, Type);
            }
        });

        // With a null or empty list, the nested grid is emptied; its layout manager and
        // decoration are left unchanged.
        if (HomeMovieList != null && HomeMovieList.size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(holder.getContext(), 3);

            // A recycled holder still carries the decoration from an earlier bind, so clearing
            // them all first keeps the spacing from adding up each time the row is rebound.
            while (holder.recyclerView.getItemDecorationCount() > 0) {
                holder.recyclerView.removeItemDecorationAt(0);
            }
            holder.recyclerView.addItemDecoration(new RecyclerHomeItemDecoration(DisplayUtil.dip2px(holder.getContext(), spaceH), DisplayUtil.dip2px(holder.getContext(), spaceV), spanCount));

            holder.recyclerView.setLayoutManager(manager);
            // A new adapter is built on every bind, from the same list whose size was checked
            // above.
            HomeMovieAdapter adapter = new HomeMovieAdapter(holder.getContext(), item.getVideoList()); //通过父类上下文获得
            holder.recyclerView.setAdapter(adapter);

        } else {
            holder.recyclerView.setAdapter(null);
        }

    }

    @Override
    protected HomeMovieItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates without attaching, since RecyclerView attaches the row itself.
        View root = inflater.inflate(R.layout.item_home_list, parent, false);
        return new HomeMovieItemViewHolder(root);
    }

    public static class HomeMovieItemViewHolder extends BaseViewHolder {

        View layoutRoot;
        ImageView ivImg;
        TextView tvTitle;
        TextView tvMore;
        RecyclerView recyclerView;

        public HomeMovieItemViewHolder(View itemView) {
            super(itemView, itemView.getContext());
            layoutRoot = itemView.findViewById(R.id.layoutRoot);
            ivImg = (ImageView) itemView.findViewById(R.id.ivImg);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvMore = (TextView) itemView.findViewById(R.id.tvMore);

            recyclerView = itemView.findViewById(R.id.recycle_view);
        }
    }
}
