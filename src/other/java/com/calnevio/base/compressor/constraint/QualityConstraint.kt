/*
 * Re-encodes the image once at the given quality.
 */
package com.calnevio.base.compressor.constraint

import com.calnevio.base.compressor.compressImage
import com.calnevio.base.compressor.defaultDestination
import java.io.File

class QualityConstraint(private val quality: Int) :
    Constraint {
    /**
     * Flips to true after compress, so isSatisfied ignores the file it is given and reports true
     * for any file from then on.
     */
    private var compressed = false

    override fun isSatisfied(imageFile: File): Boolean {
        return compressed
    }

    override fun compress(imageFile: File): File {
        // Passes only the quality and writes to defaultDestination for the input file.
        return compressImage(
            imageFile = imageFile,
            destination = defaultDestination(imageFile),
            quality = quality
        ).also {
            compressed = true
        }
    }
}
