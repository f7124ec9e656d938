/*
 * Checks an image's pixel size against a target width and height. accept reads only the bounds, so
 * the check is cheap. resolveDestination does the full sampled decode, passes the result through
 * determineImageRotation, and rewrites it with overWrite's default format and quality.
 */
package com.dorlarix.basic.compressor.constraint

import android.graphics.BitmapFactory
import com.dorlarix.basic.compressor.calculateInSampleSize
import com.dorlarix.basic.compressor.decodeSampledBitmapFromFile
import com.dorlarix.basic.compressor.determineImageRotation
import com.dorlarix.basic.compressor.overWrite
import java.io.File

class ResolutionConstraint(private val width: Int, private val height: Int) : Constraint {

    override fun accept(imageFile: File): Boolean {
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, BitmapFactory fills outWidth and outHeight in options,
        // returns no bitmap and allocates no pixel memory.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imageFile.absolutePath, options)
        val ratio = calculateInSampleSize(
                options,
                width,
                height
        )
        // Accepts only when calculateInSampleSize asks for no downsampling, meaning 1 or less, for
        // the target size.
        return ratio <= 1
    }

    override fun resolveDestination(imageFile: File): File {
        return overWrite(
                imageFile,
                determineImageRotation(imageFile, decodeSampledBitmapFromFile(imageFile, width, height))
        )
    }

}
