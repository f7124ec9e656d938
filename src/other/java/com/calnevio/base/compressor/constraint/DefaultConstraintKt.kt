/*
 * Adds a DefaultConstraint. Unless overridden, the defaults match that class: 612 by 816, JPEG,
 * quality 80.
 */
package com.calnevio.base.compressor.constraint

import android.graphics.Bitmap

fun Compression.addDefaultConstraint(
    width: Int = 612,
    height: Int = 816,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 80
) {
    addConstraint(DefaultConstraint(width, height, format, quality))
}
