/*
 * Gives every grid item half the spacing on each side, so neighbours end up one full space apart,
 * and gives the first row a full space on top.
 */
package com.zenrevel.tv.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格四周等距：每项四边各留一半间距。
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer halving drops an odd pixel: a space of 15 leaves 7 per side, so items sit 14
        // apart.
        int half = space / 2;
        outRect.set(half, half, half, half);
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = space;
        }
    }
}
