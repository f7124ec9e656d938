/*
 * Appends a FormatConstraint with the given format to this Compression.
 */
package com.calnevio.base.compressor.constraint

import android.graphics.Bitmap

fun Compression.addFormatConstraint(format: Bitmap.CompressFormat) {
    addConstraint(
        FormatConstraint(format)
    )
}
