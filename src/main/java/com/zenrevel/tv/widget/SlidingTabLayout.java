/*
 * Subclass of the FlycoTabLayout SlidingTabLayout that only forwards the three standard view
 * constructors and adds no behaviour, so layouts can use it from this package.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 滑动标签栏（FlycoTabLayout 的 SlidingTabLayout）
 */
public class SlidingTabLayout extends com.flyco.tablayout.SlidingTabLayout {

    public SlidingTabLayout(Context context) {
        super(context);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
