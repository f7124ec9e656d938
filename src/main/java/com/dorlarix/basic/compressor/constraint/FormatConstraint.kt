/*
 * Satisfied when compressFormat of the file equals the target format. Otherwise it loads the full
 * bitmap and rewrites it through overWrite in that format, leaving quality to overWrite's default.
 */
package com.dorlarix.basic.compressor.constraint

import android.graphics.Bitmap
import com.dorlarix.basic.compressor.compressFormat
import com.dorlarix.basic.compressor.loadBitmap
import com.dorlarix.basic.compressor.overWrite
import java.io.File

class FormatConstraint(private val format: Bitmap.CompressFormat) : Constraint {

    override fun accept(imageFile: File) = format == imageFile.compressFormat()

    override fun resolveDestination(imageFile: File) = overWrite(imageFile, loadBitmap(imageFile), format)
}
