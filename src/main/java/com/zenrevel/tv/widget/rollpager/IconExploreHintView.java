/*
 * Row of image dots, one per page, built by initView; setCurrent gives the dot at the current
 * index the focus image and every other dot the normal one.
 */
package com.zenrevel.tv.widget.rollpager;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

/**
 * 用两张图做的页码圆点：当前页用 focus，其余用 normal。
 */
public class IconExploreHintView extends LinearLayout implements HintView {
    private final int focusResId;
    private final int normalResId;

    public IconExploreHintView(Context context, @DrawableRes int focusResId, @DrawableRes int normalResId) {
        super(context);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void initView(int length) {
        removeAllViews();
        // A 4 dp margin on every side of each dot, e.g. 8 px at density 2, so neighbours sit 16 px
        // apart.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, gap, gap, gap);
            addView(dot, lp);
        }
        // A rebuilt row always starts with the first dot focused.
        setCurrent(0);
    }

    @Override
    public void setCurrent(int current) {
        // An index outside 0 to count − 1 leaves every dot normal.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i == current ? focusResId : normalResId);
        }
    }
}
