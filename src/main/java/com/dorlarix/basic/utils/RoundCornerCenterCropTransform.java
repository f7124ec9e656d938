/*
 * Glide bitmap transformation that center-crops to the requested size, then rounds the corners by
 * a fixed radius in pixels.
 */
package com.dorlarix.basic.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

public class RoundCornerCenterCropTransform extends BitmapTransformation {
    private static final byte[] ID_BYTES = "com.calnevio.base.utils.GlideRoundTransform".getBytes(Key.CHARSET);
    private int radius;

    public RoundCornerCenterCropTransform(int radius) {
        this.radius = radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key is the fixed id bytes followed by the radius as four big-endian bytes,
        // e.g. radius 8 adds 00 00 00 08, so different radii cache separately.
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.radius).array());
    }

    @Override
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, this.radius);
    }
}
