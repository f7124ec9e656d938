package com.calnevio.base.avatar;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * Package-private, so only types in com.calnevio.base.avatar can use it.
 */
interface OnBitmapListener {

  void onBitmapsReady(@NonNull Builder builder, @NonNull Bitmap[] bitmaps);
}
