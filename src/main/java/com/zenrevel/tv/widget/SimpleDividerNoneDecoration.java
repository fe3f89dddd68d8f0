/*
 * Leaves a blank gap of ten density-independent pixels below every list item and draws nothing in
 * it.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间只留空白、不画线。
 */
public class SimpleDividerNoneDecoration extends RecyclerView.ItemDecoration {
    private final int height;

    public SimpleDividerNoneDecoration(Context context) {
        // Converted to pixels and truncated, e.g. density 1.5 gives 15 and 2.75 gives 27.
        height = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = height;
    }
}
