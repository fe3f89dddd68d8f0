/*
 * Grid spacing that adds a 1 dp gap to the right of and below each item. The item whose position
 * ends a row gets no right gap, and the span is read from a GridLayoutManager when the list has
 * one.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.util.DisplayUtil;

/**
 * 网格列表：每格右侧和下方留出 1dp 间隔，每行最后一格右侧不留。
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public GridDividerItemDecoration(Context context) {
        space = DisplayUtil.dip2px(context, 1f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Without a GridLayoutManager the span stays 1, so no item gets a right gap.
        int span = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // With span 3, positions 2, 5 and 8 end their rows and get 0. Position -1 (not yet in the
        // adapter) also gives 0, because 0 % span is 0.
        outRect.right = (position + 1) % span == 0 ? 0 : space;
        outRect.bottom = space;
    }
}
