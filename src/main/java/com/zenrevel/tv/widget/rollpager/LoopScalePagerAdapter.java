/*
 * Restricts LoopPagerAdapter's constructor to a RollScalePagerView and adds nothing else.
 */
package com.zenrevel.tv.widget.rollpager;

/**
 * RollScalePagerView 的轮播图适配器。
 */
public abstract class LoopScalePagerAdapter extends LoopPagerAdapter {

    public LoopScalePagerAdapter(RollScalePagerView rollPagerView) {
        super(rollPagerView);
    }
}
