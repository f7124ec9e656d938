/*
 * Composes an array of bitmaps into one bitmap of the given output size.
 */
package com.calnevio.base.avatar.layout;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

public interface ILayoutManager {
    //图片合成
    @NotNull
    Bitmap compose(int outputDimen, int placeholderType, int backgroundColor, int boundWidth, @NotNull Bitmap[] frameSps);
}
