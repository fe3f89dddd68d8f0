/*
 * Dims and shrinks ViewPager pages by their offset from the centered page: the current page is
 * full size and opaque, pages more than one width away get fixed alpha and scale, and pages in
 * between interpolate alpha.
 */
package com.zenrevel.tv.widget.anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {

    private static final float MAX_SCALE = 0.95f;
    private static final float MAX_SCALE_X = 0.94f;
    private static final float MAX_SCALE_Y = 0.83f;
    private static final float MAX_ALPHA = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE_X);
            page.setScaleY(MAX_SCALE_Y);
        } else if (position <= 1) {
            // Pages near the center are scaled up, never below the minimum scale
            if (position <= 0) {
                // 1 - |position| beats the MAX_SCALE_X floor only when |position| < 0.06, so most
                // of a swipe shows the floor scale.
                float factorX = Math.max(MAX_SCALE_X, 1 - Math.abs(position));
                float factorY = Math.max(MAX_SCALE_Y, 1 - Math.abs(position));
                // Alpha runs linearly from 1 at position 0 to MAX_ALPHA at -1; position -0.5 gives
                // 0.5 * 0.2 + 0.8 = 0.9.
                float alpha = (1 + position) * (1 - MAX_ALPHA) + MAX_ALPHA;
                page.setAlpha(alpha);
                page.setScaleX(factorX);
                page.setScaleY(factorY);
            } else {
                float factorX = Math.max(0.94f, 1 - Math.abs(position));
                float factorY = Math.max(0.83f, 1 - Math.abs(position));
                // Mirrors the left branch, so position 0.5 also gives alpha 0.9.
                float alpha = (1 - position) * (1 - MAX_ALPHA) + MAX_ALPHA;
                page.setAlpha(alpha);
                page.setScaleX(factorX);
                page.setScaleY(factorY);
            }
        } else {
            page.setAlpha(MAX_ALPHA);
            page.setScaleX(MAX_SCALE_X);
            page.setScaleY(MAX_SCALE_Y);
        }
    }
}
