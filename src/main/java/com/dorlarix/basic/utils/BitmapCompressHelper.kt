/*
 * Shrinks bitmaps in two separate ways. One decodes a drawable resource at a power-of-two
 * subsample chosen from its bounds and a requested size. The other rescales an existing bitmap to
 * exact dimensions with a matrix.
 */
package com.dorlarix.basic.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

object BitmapCompressHelper {
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val width = options.outWidth
        val height = options.outHeight
        var inSampleSize = 1
        // A zero requested dimension turns subsampling off. Example: 4000x3000 into 1000x750
        // halves to 2000x1500, and the loop doubles 1 to 2 to 4, stopping there because 2000/4=500
        // is below 1000.
        if (reqWidth != 0 && reqHeight != 0 && (height > reqHeight || width > reqWidth)) {
            val halfWidth = width / 2
            val halfHeight = height / 2
            while (halfWidth / inSampleSize >= reqWidth && halfHeight / inSampleSize >= reqHeight) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    fun compressResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        // 先只解码尺寸，算出采样率后再解码图片
        val decode: () -> Bitmap? = {
            val options = BitmapFactory.Options().apply {
                // The first decode only fills outWidth and outHeight and returns no pixels, and it
                // must run before calculateInSampleSize reads them.
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(res, resId, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            BitmapFactory.decodeResource(res, resId, options)
        }
        return decode()
    }

    fun scaleBitmap(bitmap: Bitmap, reqWidth: Int, reqHeight: Int): Bitmap {
        val bmpWidth = bitmap.width
        val bmpHeight = bitmap.height
        //没有缩放
        if (bmpWidth == reqWidth && bmpHeight == reqHeight) return bitmap

        // Each axis scales on its own, so aspect ratio can change: 200x100 to 100x100 gives sx 0.5
        // and sy 1.0. When sizes already match, the input instance itself is returned.
        val sx = reqWidth.toFloat() / bmpWidth
        val sy = reqHeight.toFloat() / bmpHeight
        val matrix = Matrix()
        matrix.postScale(sx, sy)
        return Bitmap.createBitmap(bitmap, 0, 0, bmpWidth, bmpHeight, matrix, true)
    }
}
