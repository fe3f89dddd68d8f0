/*
 * Image view that clips its own drawing to a rounded rectangle the size of the view, using the
 * radius given to setRadius; a radius of zero or less draws the image unclipped.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 setRadius 的半径裁剪。
 */
public class RoundImageView extends AppCompatImageView {
    private int radius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius > 0) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The clip must be set before super.onDraw so the image is painted inside the path;
            // path and rect are reset and reused on every draw rather than allocated.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
