/*
 * Checks whether an image already fits width by height, and if not, samples it down and re-encodes
 * it.
 */
package com.calnevio.base.compressor.constraint

import android.graphics.BitmapFactory
import com.calnevio.base.compressor.calculateInSampleSize
import com.calnevio.base.compressor.compressImage
import com.calnevio.base.compressor.resolveSampleOptions
import com.calnevio.base.compressor.scaledFile
import java.io.File

class ResolutionConstraint(
    private val width: Int,
    private val height: Int
) : Constraint {

    override fun isSatisfied(imageFile: File): Boolean {
        BitmapFactory.Options().apply {
            // With inJustDecodeBounds set, decodeFile only fills in the image's dimensions on
            // these options and does not load the pixels.
            this.inJustDecodeBounds = true
            BitmapFactory.decodeFile(imageFile.absolutePath, this)
            val sampleSize = calculateInSampleSize(this, width, height)
            // A sample size of 1 or less means calculateInSampleSize found no need to shrink, so
            // the image counts as fitting.
            return sampleSize <= 1
        }
    }

    override fun compress(imageFile: File): File {
        val options = resolveSampleOptions(imageFile, width, height)
        val scaledFile = scaledFile(imageFile, options)
        // Passes no format or quality, so compressImage uses its own defaults for both.
        return compressImage(imageFile, scaledFile)
    }
}
