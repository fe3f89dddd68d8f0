/*
 * Supplies the pages of a looping, scaling banner pager from a list of HomeBanner entries. The
 * pager asks getRealCount for how many banners exist and getView for each page. getView inflates a
 * banner layout, loads the image through Glide, sets the title and wires a tap handler whose
 * target depends on the banner's type. destroyItem removes each page as it leaves and clears
 * Glide's memory cache.
 */
package com.zenrevel.tv.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.rollpager.LoopScalePagerAdapter;
import com.zenrevel.tv.widget.rollpager.RollScalePagerView;

import java.util.ArrayList;
import java.util.List;

public class ExploreBannerAdapter extends LoopScalePagerAdapter{
    private List<HomeBanner> bannerList=new ArrayList<>();


    /**
     * The given list replaces the empty default and is held without copying, so later changes to
     * it show up in the next getRealCount or getView call. Passing null fails at the size check
     * before anything is stored.
     */
    public ExploreBannerAdapter(RollScalePagerView rollPagerView,List<HomeBanner> bannerList) {
        this(rollPagerView, bannerList.size() > 0 ? true : false);
        this.bannerList = bannerList;
    }

    public ExploreBannerAdapter(RollScalePagerView rollPagerView, boolean isRealData) {
        super(rollPagerView);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        if (view != null) {
            // Clearing Glide's whole memory cache on every removed page releases banner bitmaps,
            // so cached images have to be loaded again when they are next shown.
            GlideApp.get(container.getContext()).clearMemory();
            container.removeView(view);
        }
    }

    @Override
    public int getRealCount() {
        return bannerList.size();
    }

    @Override
    public View getView(ViewGroup container, int realPosition) {
        // Positions with no banner yield null. With three banners, realPosition 3 gives 2 < 3, so
        // null is returned, while realPosition 2 passes.
        if (bannerList.size() == 0 || bannerList.size() - 1 < realPosition) {
            return null;
        }
        final HomeBanner banner = bannerList.get(realPosition);
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_banner, container, false);
        ImageView ivImg = rootView.findViewById(R.id.item_home_banner_img);
        TextView tvTitle=(TextView)rootView.findViewById(R.id.item_home_banner_title);
        GlideApp.with(container.getContext()).load(bannerList.get(realPosition).getImg())
                .placeholder(R.drawable.img_banner_default)
                .centerCrop()
                .into(ivImg);
        tvTitle.setText(banner.getTitle());
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens video detail by id, type 1 opens the in-app web view, type 2 hands
                // the URL to an external viewer and type 3 opens explorer detail. Any other type
                // does nothing.
                switch (banner.getType()){
                    case 0:
                        IntentManager.start2VideoDetailActivity(App.getContext(),banner.getVideoId());
                        break;
                    case 1:
                        IntentManager.start2WebviewActivity(App.getContext(),banner.getTitle(),banner.getUrl());
                        break;
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(banner.getUrl());
                        intent.setData(content_url);
                        // The activity is started from the application context rather than from an
                        // Activity, which Android permits only with FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            App.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app can view this link; the tap does nothing.
                        }
                        break;
                    case 3:
                        // Passing the id through Long.parseLong normalises it, so "0042" becomes
                        // "42". A null or non-numeric id throws NumberFormatException inside the
                        // click handler.
                        IntentManager.start2ExplorerDetailActivity(App.getContext(),banner.getTitle(),"" + Long.parseLong(banner.getVideoId()));
                        break;
                }
            }
        });
        return rootView;
    }

}
