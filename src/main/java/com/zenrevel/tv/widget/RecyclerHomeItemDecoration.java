/*
 * Sets item offsets for a grid so that every column gets the same total horizontal inset and every
 * item gets a bottom gap.
 */
package com.zenrevel.tv.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列之间平分横向间距，行之间加纵向间距。
 */
public class RecyclerHomeItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalGap;
    private final int verticalGap;
    private final int spanCount;

    public RecyclerHomeItemDecoration(int horizontalGap, int verticalGap, int spanCount) {
        this.horizontalGap = horizontalGap;
        this.verticalGap = verticalGap;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This takes each item to fill one column. With gap 30 and span 3, column 0 gets left 0
        // and right 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each column totals
        // 20, so the cells stay equal in width.
        int column = parent.getChildAdapterPosition(view) % spanCount;
        outRect.left = column * horizontalGap / spanCount;
        outRect.right = horizontalGap - (column + 1) * horizontalGap / spanCount;
        outRect.bottom = verticalGap;
    }
}
