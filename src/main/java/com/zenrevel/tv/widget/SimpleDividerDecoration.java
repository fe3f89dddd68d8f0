/*
 * Draws a light grey divider under every list item, inside a gap of the same height that
 * getItemOffsets reserves below each child.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间画一条 1px 的浅灰分隔线。
 */
public class SimpleDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public SimpleDividerDecoration(Context context) {
        paint.setColor(0xFFE5E5E5);
        // The cast binds before the division, so density is truncated first: 1.5 gives 1 / 2 = 0,
        // raised to 1 by max; 3.0 gives 1; 4.0 gives 2.
        height = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = height;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bar spans the list's width inside its horizontal padding, not just the child's
            // own bounds.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + height, paint);
        }
    }
}
