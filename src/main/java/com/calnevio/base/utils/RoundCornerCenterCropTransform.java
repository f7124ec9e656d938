/*
 * A Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners by cornerRadius. Its disk cache key is built from fixed ID bytes plus the radius, so
 * each radius gets its own cache entry.
 */
package com.calnevio.base.utils;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;

/*
 *  圆角,居中裁剪边缘
 */
public class RoundCornerCenterCropTransform extends BitmapTransformation {

	private int cornerRadius;
	private static final String ID_STRING = "com.calnevio.base.utils.GlideRoundTransform";
	/**
	 * The key bytes are encoded once in Key.CHARSET and reused for every digest update.
	 */
	private static final byte[] ID_BYTES = ID_STRING.getBytes(Key.CHARSET);

	public RoundCornerCenterCropTransform(int cornerRadius) {
		this.cornerRadius = cornerRadius;
	}

	@Override
	public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
		messageDigest.update(ID_BYTES);
		// The radius is written as four big-endian bytes, so a radius of 8 adds 00 00 00 08 to the
		// key.
		byte[] radiusData = ByteBuffer.allocate(4).putInt(cornerRadius).array();
		messageDigest.update(radiusData);
	}

	@Override protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
		// Cropping first means the corners are rounded on the final outWidth by outHeight bitmap.
		return TransformationUtils.roundedCorners(pool,
				TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), cornerRadius);
	}
}
