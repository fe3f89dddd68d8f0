/*
 * Shows a list of home banners as an auto-playing pager with dot indicators. The typed bind builds
 * a new ExploreBannerAdapter over the banner list, gives the pager an icon hint view, sets the
 * adapter, then starts playback after a delay of 5000 and sets the animation duration to 1000.
 */
package com.zenrevel.tv.adapter.newviewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.ExploreBannerAdapter;
import com.zenrevel.tv.adapter.viewholder.BaseViewHolder;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.widget.multitype.ItemViewBinder;
import com.zenrevel.tv.widget.rollpager.IconExploreHintView;
import com.zenrevel.tv.widget.rollpager.RollScalePagerView;

import java.util.List;

public class ExploreBannerItemViewBinder extends ItemViewBinder {


    public static class ExploreBannerViewHolder extends BaseViewHolder {
        RollScalePagerView rollpageview ;

        public ExploreBannerViewHolder(View convertView) {
            super(convertView, convertView.getContext());
            rollpageview = convertView.findViewById(R.id.banner_recycleview);

        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Both casts throw ClassCastException if the adapter routes another holder or item type to
        // this binder.
        onBindViewHolder((ExploreBannerViewHolder) holder, (HomeBannerResult) item);

    }

    protected void onBindViewHolder(ExploreBannerViewHolder holder, HomeBannerResult content) {
        List<HomeBanner> homeBannerList =  content.getBanners();
        // A null or empty list skips all setup, so the pager keeps whatever a previous bind gave
        // it.
        if (homeBannerList!=null) {

            int size = homeBannerList.size();
            if (size > 0) {
                // A fresh adapter is made on every bind with data, replacing the pager's previous
                // one.
                ExploreBannerAdapter  bannerAdapter = new ExploreBannerAdapter(holder.rollpageview,homeBannerList);
                // The indicator uses the first drawable for the selected dot and the second for
                // the others.
                holder.rollpageview.setHintView(new IconExploreHintView(App.getContext(), R.drawable.point_select_selecror_homepageexplote, R.drawable.point_select_default_homepagexplore));
                holder.rollpageview.setAdapter(bannerAdapter);
                holder.rollpageview.startPlayDelay(5000);
                holder.rollpageview.setAnimationDurtion(1000);
            }
        }
    }

    @Override
    protected ExploreBannerItemViewBinder.ExploreBannerViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so RecyclerView can attach the row itself.
        View root = inflater.inflate(R.layout.homepage_explore_banner, parent, false);
        return new ExploreBannerItemViewBinder.ExploreBannerViewHolder(root);
    }

}
