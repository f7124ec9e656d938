/*
 * Declares a contract for composing an array of possibly missing bitmaps into one square grid
 * image.
 */
package com.calnevio.base.avatar.layout

import android.graphics.Bitmap

interface ILayoutManager {

    fun composeGrid(
        size: Int, // 画布尺寸（正方形）
        subSize: Int, // 每格尺寸
        gap: Int, // 边框/分隔线
        gapColor: Int,
        bitmaps: Array<Bitmap?>,
    ): Bitmap

}
