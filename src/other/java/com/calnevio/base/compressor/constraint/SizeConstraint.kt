/*
 * Lowers the quality step by step until the file fits maxFileSize or the attempt limit is reached.
 */
package com.calnevio.base.compressor.constraint

import com.calnevio.base.compressor.compressImage
import com.calnevio.base.compressor.defaultDestination
import java.io.File

class SizeConstraint(
    private val maxFileSize: Long,
    private val stepSize: Int = 10,
    private val maxIteration: Int = 10,
    private val minQuality: Int = 10
) :
    Constraint {

    private var attempts = 0
    override fun isSatisfied(imageFile: File): Boolean {
        // Also satisfied once attempts reaches maxIteration, even when the file is still too
        // large, so the loop always ends.
        return imageFile.length() <= maxFileSize || attempts >= maxIteration
    }

    override fun compress(imageFile: File): File {
        // attempts is incremented before use. With stepSize 10, the first call gives 90 and the
        // ninth gives 10; the tenth gives 0, which is raised to minQuality.
        val currentQuality = 100 - (stepSize * ++attempts)
        val quality = if (currentQuality < minQuality) minQuality else currentQuality
        return compressImage(imageFile, defaultDestination(imageFile), quality = quality)
    }
}
