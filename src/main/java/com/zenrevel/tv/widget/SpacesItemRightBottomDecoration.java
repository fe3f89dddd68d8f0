/*
 * Adds the same blank gap of space pixels to the right of and below every item, so in a grid the
 * last column and the last row get it too.
 */
package com.zenrevel.tv.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表：每项右侧和下方留出间距。
 */
public class SpacesItemRightBottomDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemRightBottomDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        outRect.bottom = space;
    }
}
