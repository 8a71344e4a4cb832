package com.jalnolio.app.view.customview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: center-crops to the target size, then rounds the corners with a radius
 * given in dp. The crop is done here because RequestOptions.transform() replaces an earlier
 * centerCrop().
 */
public class GlideRoundTransform extends BitmapTransformation {

    /**
     * The ID feeds both hashCode and the disk cache key, so results of this class do not share
     * cache entries with other transformations.
     */
    private static final String ID = "com.jalnolio.app.view.customview.GlideRoundTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    /**
     * @param context used to turn dp into pixels
     * @param dp      corner radius in dp
     */
    public GlideRoundTransform(Context context, int dp) {
        this(context.getResources(), dp);
    }

    GlideRoundTransform(Resources resources, int dp) {
        // The radius is turned into pixels once. 3 dp at density 2 is 6 px, so equality and the
        // cache key depend on the pixel value.
        this.radius = Math.round(resources.getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // A radius of 0 or less only crops.
        if (radius <= 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Glide's memory cache matches transformations by equals and hashCode. Two instances with
        // the same pixel radius are equal and share cached bitmaps.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is written as 4 bytes so that different radii give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
