/*
 * Shows one explore album as a card with a rounded cover image, a title and a description, opening
 * the album's detail screen when the title, image or tag text is tapped. onCreateViewHolder
 * inflates the card layout and wraps it in the nested holder, which looks up the child views once.
 * The generic onBindViewHolder casts the holder and item and hands them to the typed overload.
 * That overload loads the image, sets the texts and color, and attaches the click listeners.
 */
package com.zenrevel.tv.adapter.newviewholder;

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
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.NewExploreMovieAlbum;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.GlideRoundTransform;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;

public class ExploreAlbumtemViewBinderNew extends ItemViewBinder {


    /**
     * Caches the card's child views at creation so each later bind reuses them instead of
     * searching the view tree again.
     */
    public static class ExploreMovieItemViewHolder extends BaseViewHolder {


        TextView tvTitle ;
        TextView tvDesc;
        TextView tvMore ;
        View layoutRoot ;
        ImageView ivImg ;


        public ExploreMovieItemViewHolder(View convertView) {
            super(convertView, convertView.getContext());
            layoutRoot = convertView.findViewById(R.id.layout_root);
            ivImg = (ImageView) convertView.findViewById(R.id.home_live_rcy_right_item_container_iv_content);
            tvTitle = (TextView) convertView.findViewById(R.id.home_live_rcy_right_item_container_tv_title);
            tvDesc = (TextView) convertView.findViewById(R.id.home_live_rcy_right_item_container_tv_viewer);
            tvMore = (TextView) convertView.findViewById(R.id.home_live_rcy_right_item_container_tv_tag);

        }


    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, final Object item) {
        // The cast holds only for holders made by this binder's onCreateViewHolder; any other
        // holder type throws ClassCastException here.
        ExploreAlbumtemViewBinderNew.ExploreMovieItemViewHolder holder1 = (ExploreAlbumtemViewBinderNew.ExploreMovieItemViewHolder) holder;

        onBindViewHolder(holder1, (NewExploreMovieAlbum) item);

    }

    /**
     * A null album returns before anything is set, so a recycled card keeps the image, texts and
     * listeners of whatever item it last showed.
     */
    protected void onBindViewHolder(ExploreAlbumtemViewBinderNew.ExploreMovieItemViewHolder holder, NewExploreMovieAlbum content) {

        if (content == null) {
            return;
        }

        // The loading drawable shows until the image arrives, and the image is drawn through the
        // rounding transform with argument 6.
        GlideApp.with(holder.getContext()).load(content.getAlbumImageUrl())
                .placeholder(R.drawable.loading).transforms(new GlideRoundTransform(holder.getContext(), 6)).into(holder.ivImg);

        holder.tvTitle.setText(content.getAlbumTitle());
        holder.tvDesc.setText(content.getAlbumDes());

        // Each listener captures this bind's album, so a tap opens the item the card showed when
        // it was bound, not any later one.
        holder.tvTitle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String title = null;
                Context mContext = App.getContext();
                int album = content.getAlbumId();
                title = content.getAlbumTitle();
                // The int id becomes a String by concatenation, so album 42 is passed as "42"; the
                // application context is used, not the view's.
                IntentManager.start2ExplorerDetailActivity(mContext, title, album + "");

            }
        });

        // The image starts the same detail screen as the title, with the same title and id.
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int album = content.getAlbumId();
                String title = content.getAlbumTitle();
                Context mContext = App.getContext();
                IntentManager.start2ExplorerDetailActivity(mContext, title, album + "");

            }
        });

        // The tag text is a third tap target leading to the same screen.
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int album = content.getAlbumId();
                String title = content.getAlbumTitle();
                Context mContext = App.getContext();
                IntentManager.start2ExplorerDetailActivity(mContext, title, album + "");

            }
        });

        // Sets the title color to white on every bind.
        holder.tvTitle.setTextColor(holder.getContext().getResources().getColor(R.color.white));

    }


    @Override
    protected ExploreAlbumtemViewBinderNew.ExploreMovieItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        View root = inflater.inflate(R.layout.item_homepage_explorenew_recycleview_right, parent, false);
        return new ExploreAlbumtemViewBinderNew.ExploreMovieItemViewHolder(root);
    }

}
