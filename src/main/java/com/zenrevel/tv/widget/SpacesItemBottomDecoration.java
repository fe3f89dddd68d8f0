/*
 * Adds a blank gap of space pixels below every list item, the last one included, and leaves the
 * other sides of each item untouched.
 */
package com.zenrevel.tv.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 纵向列表：每项下方留出间距。
 */
public class SpacesItemBottomDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemBottomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
