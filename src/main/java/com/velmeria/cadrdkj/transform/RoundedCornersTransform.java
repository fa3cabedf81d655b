/*
 * Glide bitmap transformation that rounds corners by a fixed pixel radius, worked out from dp once
 * at construction. equals, hashCode and updateDiskCacheKey all depend only on ID and that pixel
 * radius. Glide's memory and disk caches therefore treat two instances with the same radius as one
 * transformation.
 */
package com.velmeria.cadrdkj.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Rounds the picture's corners; the radius is given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.velmeria.cadrdkj.transform.RoundedCornersTransform";
    private final int radius;

    public RoundedCornersTransform(Context context, int radius) {
        // Example: 8dp at density 2.0 gives 16px; the cast truncates, so 3dp at density 1.5 gives
        // 4px rather than 4.5.
        this.radius = (int) (radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
