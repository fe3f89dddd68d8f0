/*
 * Gallery-style RollPagerView whose pager is padded so neighbouring pages show at both sides, with
 * GalleryTransformer applied to each page.
 */
package com.zenrevel.tv.widget.rollpager;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrevel.tv.widget.anim.GalleryTransformer;

/**
 * 画廊式轮播：两侧露出相邻页并缩小。
 */
public class RollScalePagerView extends RollPagerView {

    public RollScalePagerView(Context context) {
        this(context, null);
    }

    public RollScalePagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = (int) (30 * getResources().getDisplayMetrics().density);
        // Clipping is turned off on this layout and on the pager, and the pager draws into its 30
        // dp side padding, so side pages and transformed pages are not cut off.
        setClipChildren(false);
        viewPager.setClipChildren(false);
        viewPager.setPadding(side, 0, side, 0);
        viewPager.setClipToPadding(false);
        viewPager.setPageTransformer(false, new GalleryTransformer());
    }

    public void setAdapter(LoopScalePagerAdapter adapter) {
        super.setAdapter(adapter);
    }
}
