/*
 * Samples the image down toward width by height, then re-encodes it with the given format and
 * quality.
 */
package com.calnevio.base.compressor.constraint

import android.graphics.Bitmap
import com.calnevio.base.compressor.compressImage
import com.calnevio.base.compressor.resolveSampleOptions
import com.calnevio.base.compressor.scaledFile
import java.io.File

class DefaultConstraint(
    private val width: Int = 612,
    private val height: Int = 816,
    private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    private val quality: Int = 80
) : Constraint {

    /**
     * This flag is the only state. After one compress call, isSatisfied returns true for any file,
     * so an instance does its work only once.
     */
    private var compressed = false

    override fun isSatisfied(imageFile: File): Boolean {
        return compressed
    }

    override fun compress(imageFile: File): File {
        // The same sampling options drive scaledFile, which picks the file that compressImage then
        // writes into.
        val options = resolveSampleOptions(imageFile, width, height)
        val scaledFile = scaledFile(imageFile, options)
        return compressImage(imageFile, scaledFile, format, quality).also {
            compressed = true
        }
    }
}
