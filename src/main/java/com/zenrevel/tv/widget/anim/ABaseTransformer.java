/*
 * Page transformer base that passes each page and its offset from the current page straight to the
 * subclass's onTransform without changing either.
 */
package com.zenrevel.tv.widget.anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 翻页动画的基类：每页的位置交给子类的 onTransform。
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }

    protected abstract void onTransform(View view, float position);
}
