/*
 * Supplies the pages of a looping banner carousel from a list of HomeBanner items, each page
 * showing the banner image with rounded corners and its title. While a page is built, the banner
 * is given a type from the first five characters of its URL, and a tap on the image then routes by
 * that type to video detail, explorer detail, web view or an external viewer. The list is kept in
 * one field read by getRealCount and getView.
 */
package com.zenrevel.tv.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.GlideRequest;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.HomeBanner;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.GlideRoundTransform;
import com.zenrevel.tv.widget.rollpager.LoopPagerAdapter;
import com.zenrevel.tv.widget.rollpager.RollPagerView;

import java.util.ArrayList;
import java.util.List;

public class MainIndexRecommendBannerAdapter extends LoopPagerAdapter {

    private List<HomeBanner> bannerList;

    public MainIndexRecommendBannerAdapter(RollPagerView view, List<HomeBanner> bannerList) {
        // Chains to the second constructor, which installs an empty list that the next line
        // replaces with the caller's list; a null list throws here on size().
        this(view, bannerList.size() > 0);
        this.bannerList = bannerList;
    }

    public MainIndexRecommendBannerAdapter(RollPagerView view, boolean isClick) {
        super(view);
        bannerList = new ArrayList<HomeBanner>();
    }

    @Override
    public int getRealCount() {
        return bannerList.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        if (bannerList.size() == 0){
            return null;
        }

        // With three banners, positions 0 to 2 build a page and position 3 returns null, as does
        // any position when the list is empty.
        if (bannerList.size()-1 < position){
            return null;
        }

        final HomeBanner banner = bannerList.get(position);
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_main_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_index_banner);
        TextView textView = (TextView) view.findViewById(R.id.tv_index_banner);

        GlideRequest<Drawable> request = GlideApp.with(container.getContext())
                .load(bannerList.get(position).getImg())
                .placeholder(R.mipmap.index_top_banner1);
        // One GlideRoundTransform, built with the context and 6, is applied to the loaded image,
        // and the placeholder shows until the load finishes.
        Transformation[] transformations = new Transformation[1];
        transformations[0] = new GlideRoundTransform(container.getContext(), 6);
        request.transforms(transformations).into(imageView);

        textView.setText(banner.getTitle());
        // The type is reassigned on every bind: a URL starting "video" gives 0, "album" gives 3,
        // and any other prefix gives 2; a URL shorter than five characters throws here.
        String substring = banner.getUrl().substring(0, 5);
        if (substring.equals("video")){
            banner.setType(0);
        } else if (substring.equals("album")){
            banner.setType(3);
        } else {
            banner.setType(2);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (banner.getType() == 0){
                    //视频
                    IntentManager.start2VideoDetailActivity(App.getContext(), banner.getUrl().substring(8, banner.getUrl().length()));
                    Log.e("fjisaodfijas", "fksloa" + banner.getUrl().substring(8, banner.getUrl().length()));
                } else if (banner.getType() == 2){
                    // open the url in an external app
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(banner.getUrl());
                    intent.setData(content_url);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        App.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No installed app can view this link; the tap does nothing.
                    }
                } else if (banner.getType() == 3){
                    //探店
                    Log.e("fjisaodfijas", "fksloa" + banner.getUrl().substring(8, banner.getUrl().length()));
                    // Passes the banner title together with the URL text after its first eight
                    // characters.
                    IntentManager.start2ExplorerDetailActivity(App.getContext(), banner.getTitle(), banner.getUrl().substring(8, banner.getUrl().length()));
                }else if (banner.getType() == 1){

                    IntentManager.start2WebviewActivity(App.getContext(), banner.getTitle(), banner.getUrl().substring(8, banner.getUrl().length()));
                }
            }
        });
        return view;
    }
}
