/*
 * Re-encodes an image at falling quality until its length is at most maxSize bytes or maxCount
 * attempts have run.
 */
package com.dorlarix.basic.compressor.constraint

import com.dorlarix.basic.compressor.loadBitmap
import com.dorlarix.basic.compressor.overWrite
import java.io.File

class SizeConstraint(
        private val maxSize: Long,
        private val step: Int = 10,
        private val maxCount: Int = 10,
        private val minQuality: Int = 10
) : Constraint {

    /**
     * Counts attempts for this instance across all files. It is only ever incremented.
     */
    private var compressionCount = 0

    override fun resolveDestination(imageFile: File): File {
        compressionCount++
        val quality = 100 - step * compressionCount
        return overWrite(imageFile, loadBitmap(imageFile), quality = if (quality < minQuality) minQuality else quality)
    }

    override fun accept(imageFile: File): Boolean {
        return imageFile.length() <= maxSize || compressionCount >= maxCount
    }

}
