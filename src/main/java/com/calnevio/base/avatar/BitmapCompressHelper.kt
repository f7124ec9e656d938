/*
 * Bitmap decode and resize helpers. Decoding from a file or a resource takes two passes: a
 * bounds-only pass reads the dimensions, calculateInSampleSize picks a power-of-two subsample, and
 * a full decode follows. scaleBitmap resizes to exact dimensions through a Matrix, and
 * compressBitmap round-trips the image through JPEG bytes.
 */
package com.calnevio.base.avatar

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.dorlarix.basic.ext.tryOrNull
import java.io.ByteArrayOutputStream
import java.io.File

object BitmapCompressHelper {

    /**
     * Doubles the sample size while half of each source dimension, divided by it, still meets the
     * target. Example: a 4000x3000 source with a 500x500 target gives 2, then 4, then stops at 375
     * < 500, so the result is 4 and the decode is 1000x750.
     */
    private fun calculateInSampleSize(
        options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int
    ): Int {

        // 源图片的高度和宽度
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        // A zero target dimension disables subsampling.
        if (reqWidth == 0 || reqHeight == 0) {
            return inSampleSize
        }

        if (height > reqHeight || width > reqWidth) {

            val halfHeight = height / 2
            val halfWidth = width / 2

            // 计算出实际宽高和目标宽高的比率
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2
            }
        }

        return inSampleSize
    }

    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val originWidth = bitmap.width;
        val originHeight = bitmap.height;
        // When the sizes match, the same instance is returned; otherwise a new bitmap is created.
        // Width and height are scaled independently, so the aspect ratio can change.
        if (originWidth == width && originHeight == height) {
            return bitmap
        }
        val widthScale = width / originWidth.toFloat();
        val heightScale = height / originHeight.toFloat();
        val matrix = Matrix()
        matrix.postScale(widthScale, heightScale);
        return Bitmap.createBitmap(bitmap, 0, 0, originWidth, originHeight, matrix, true);
    }

    fun decodeSampledBitmap(file: File, reqWidth: Int, reqHeight: Int): Bitmap {

        val options = BitmapFactory.Options()
        // The bounds-only pass fills outWidth and outHeight without allocating pixels;
        // calculateInSampleSize depends on those values.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(file.absolutePath, options)
    }

    fun compressResource(res: Resources, resId: Int, reqWidth: Int, reqHeight: Int): Bitmap? {
        return tryOrNull({
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(res, resId, options)
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            options.inJustDecodeBounds = false
            BitmapFactory.decodeResource(res, resId, options)
        })
    }

    /**
     * Re-encode the bitmap as JPEG at the given quality and decode it again
     */
    fun compressBitmap(bitmap: Bitmap, quality: Int): Bitmap {
        val stream = ByteArrayOutputStream()
        // Quality runs from 0 to 100. JPEG stores no alpha, so any transparency is lost in the
        // decoded result.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
        val byteArray: ByteArray = stream.toByteArray()

        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size);
    }
}
