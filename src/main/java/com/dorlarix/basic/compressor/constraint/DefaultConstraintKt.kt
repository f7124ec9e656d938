/*
 * Registers a DefaultConstraint on a Compression with the same defaults as the class: 612 by 816,
 * JPEG, quality 80. Any argument can be overridden by name.
 */
@file:JvmName("DefaultConstraintKt")

package com.dorlarix.basic.compressor.constraint

import android.graphics.Bitmap

fun Compression.addDefaultConstraint(
        width: Int = 612,
        height: Int = 816,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80,
) {
    addConstraint(
            DefaultConstraint(
                    width,
                    height,
                    format,
                    quality
            )
    )
}
