/*
 * Shrinks pages toward their outer edge as they leave center; position -0.25 pivots on the left
 * edge and scales to 0.75.
 */
package com.zenrevel.tv.widget.anim;

import android.view.View;

public class ScaleInOutTransformer extends ABaseTransformer {
    @Override
    protected void onTransform(View view, float position) {
        view.setPivotX(position < 0f ? 0f : view.getWidth());
        view.setPivotY(view.getHeight() / 2.0f);
        float scale = position < 0f ? 1f + position : 1f - position;

        view.setScaleX(scale);
        view.setScaleY(scale);
    }
}
