/*
 * Shorthand that adds a FormatConstraint for the given format.
 */
@file:JvmName("FormatConstraintKt")

package com.dorlarix.basic.compressor.constraint

import android.graphics.Bitmap

fun Compression.addFormatConstraint(format: Bitmap.CompressFormat) {
    addConstraint(FormatConstraint(format))
}
