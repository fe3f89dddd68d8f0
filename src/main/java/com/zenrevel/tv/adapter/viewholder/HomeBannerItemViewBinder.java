/*
 * Binds a banner result to a header row holding an auto-playing RollPagerView. onCreateViewHolder
 * inflates the header layout. The typed onBindViewHolder, reached through the Object-typed one,
 * gives the pager a new adapter over the banner list, a default hint view, a start delay and an
 * animation duration.
 */
package com.zenrevel.tv.adapter.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.HomeBannerAdapter;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;
import com.zenrevel.tv.widget.rollpager.RollPagerView;

import java.util.List;

public class HomeBannerItemViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Throws ClassCastException if this binder is registered for another holder or item type.
        HomeBannerViewHolder item_holder = (HomeBannerViewHolder) holder;
        HomeBannerResult homeBannerResult = (HomeBannerResult) item;
        onBindViewHolder(item_holder, homeBannerResult);
    }

    protected void onBindViewHolder(HomeBannerViewHolder holder, HomeBannerResult item) {
        int start_delay = 5000;
        int animation_duration = 1000;

        // A null or empty list leaves the pager untouched, so a recycled holder keeps whatever it
        // showed before.
        List<HomeBanner> banners = item.getBanners();
        if (banners != null) {
            int size = banners.size();
            if (size > 0) {
                HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(holder.rollpageview, banners);
                holder.rollpageview.setDefaultHintView();
                holder.rollpageview.setAdapter(homeBannerAdapter);
                // start_delay (5000) and animation_duration (1000) are passed to RollPagerView as
                // they are, and the adapter is set before playback is started.
                holder.rollpageview.startPlayDelay(start_delay);
                holder.rollpageview.setAnimationDurtion(animation_duration);
            }
        }
    }


    @Override
    protected HomeBannerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.layout_home_list_header, parent, false);
        return new HomeBannerViewHolder(root);
    }

    public static class HomeBannerViewHolder extends BaseViewHolder {
        RollPagerView rollpageview;

        public HomeBannerViewHolder(View itemView) {
            super(itemView, itemView.getContext());
            rollpageview = (RollPagerView) itemView.findViewById(R.id.rollpageview);
        }
    }
}
