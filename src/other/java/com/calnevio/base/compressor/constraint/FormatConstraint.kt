/*
 * Holds a target format and re-encodes into it only when needed.
 */
package com.calnevio.base.compressor.constraint

import android.graphics.Bitmap
import com.calnevio.base.compressor.compressImage
import com.calnevio.base.compressor.defaultDestination
import com.calnevio.base.compressor.formatOf
import java.io.File

class FormatConstraint(private val format: Bitmap.CompressFormat) : Constraint {

    override fun isSatisfied(imageFile: File): Boolean {
        // Compares against the format that formatOf reports for the file; only a mismatch leads to
        // compress.
        return format == formatOf(imageFile)
    }

    /**
     * Writes to defaultDestination for the input and passes only the format, so every other
     * compressImage argument keeps its default.
     */
    override fun compress(imageFile: File): File {
        return compressImage(
            imageFile = imageFile,
            destination = defaultDestination(imageFile),
            format = format
        )
    }
}
