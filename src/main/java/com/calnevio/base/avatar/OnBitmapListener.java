/*
 * Callback that receives a non-null Builder together with a non-null Bitmap array.
 */
package com.calnevio.base.avatar;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface OnBitmapListener {

  void onBitmapsReady(@NonNull Builder builder, @NonNull Bitmap[] bitmaps);
}
