/*
 * A Glide transformation that rounds bitmap corners with a radius given in dp and converted to
 * pixels once, in the constructor. equals, hashCode and the disk-cache key all depend on that
 * pixel radius, so Glide reuses cached results only for the same radius.
 */
package com.zenrevel.tv.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide 圆角变换：半径以 dp 给出。
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zenrevel.tv.widget.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(Context context, int dp) {
        // dp to px: 4 dp at density 2.5 gives 10 px.
        radius = Math.round(context.getResources().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Glide's memory cache compares transformations, so two instances with the same pixel
        // radius count as the same.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk-cache key includes the radius, so changing it produces a new cache entry
        // instead of an old image.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
