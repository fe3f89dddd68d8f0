/*
 * Feeds HomeBanner items to a looping RollPagerView, building one image page per banner. Each page
 * loads the banner image with a placeholder and centre crop, and a tap acts on the banner type:
 * type 0 opens the video detail screen, type 1 opens the in-app web view, type 2 hands the URL to
 * an outside app. Removing a page also clears Glide's memory cache.
 */
package com.zenrevel.tv.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.rollpager.LoopPagerAdapter;
import com.zenrevel.tv.widget.rollpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends LoopPagerAdapter {

    /**
     * Starts empty from the two-argument constructor and is replaced by the caller's list in the
     * list constructor.
     */
    private List<HomeBanner> bannerList;

    public HomeBannerAdapter(RollPagerView viewPager, List<HomeBanner> bannerList) {
        // Calls size() on the list, so passing null throws here.
        this(viewPager, bannerList.size() > 0);
        this.bannerList = bannerList;
    }

    public HomeBannerAdapter(RollPagerView viewPager, boolean isLoop) {
        super(viewPager);
        bannerList = new ArrayList<>();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        // With no banners, or a position past the end (three banners and position 3 gives 2 < 3),
        // no page is built and null is returned.
        if (bannerList.size() == 0) return null;//判断下数据是否为空
        if ((bannerList.size() - 1) < position) return null;
        final HomeBanner banner = bannerList.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
        GlideApp.with(container.getContext()).load(bannerList.get(position).getImg()).placeholder(R.drawable.eg_icon).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than 0, 1 or 2 makes the tap do nothing.
                switch (banner.getType()) {
                    case 0:
                        /**
                         * 电影详情
                         */
                        IntentManager.start2VideoDetailActivity(App.getContext(), banner.getVideoId());
                        break;
                    case 1:
                        /**
                         * web
                         */
                        IntentManager.start2WebviewActivity(App.getContext(), banner.getTitle(),banner.getUrl());
                        break;
                    case 2:
                        /**
                         * 用系统外部打开链接
                         */
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(banner.getUrl());
                        intent.setData(content_url);
                        // NEW_TASK is needed because the activity is started from the application
                        // context, not from an activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            App.getContext().startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // No installed app can view this link; the tap does nothing.
                        }
                        break;
                }
            }
        });
        return view;
    }


    @Override
    public int getRealCount() {
        // Reports the number of banners, not the number of positions the looping pager may show.
        return bannerList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View f1 = (View) object;
        if (f1 != null) {
            // Clears all of Glide's in-memory cache, not only this page's image, each time a page
            // is removed.
            GlideApp.get(container.getContext()).clearMemory();
            container.removeView(f1);
        }
    }

}
