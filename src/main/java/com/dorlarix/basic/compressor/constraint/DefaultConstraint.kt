/*
 * Resizes and rewrites an image once with fixed defaults. resolveDestination decodes a bitmap
 * sampled to width and height, passes it through determineImageRotation, and writes it with
 * overWrite using format and quality.
 */
package com.dorlarix.basic.compressor.constraint

import android.graphics.Bitmap
import com.dorlarix.basic.compressor.decodeSampledBitmapFromFile
import com.dorlarix.basic.compressor.determineImageRotation
import com.dorlarix.basic.compressor.overWrite
import java.io.File

class DefaultConstraint(
        private val width: Int = 612,
        private val height: Int = 816,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        private val quality: Int = 80
) : Constraint {

    /**
     * This flag belongs to the instance, not to a file: after the first successful
     * resolveDestination, accept returns true for every file. If overWrite throws, also is skipped
     * and the flag stays false.
     */
    private var compressed = false

    override fun resolveDestination(imageFile: File) = overWrite(
            imageFile,
            determineImageRotation(imageFile, decodeSampledBitmapFromFile(imageFile, width, height)),
            format,
            quality
    ).also { compressed = true }

    override fun accept(imageFile: File) = compressed

}
