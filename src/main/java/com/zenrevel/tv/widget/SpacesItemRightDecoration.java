/*
 * Adds a blank gap of space pixels to the right of every item, the last one included; left, top
 * and bottom offsets stay at zero.
 */
package com.zenrevel.tv.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 横向列表：每项右侧留出间距。
 */
public class SpacesItemRightDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemRightDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
