/*
 * Appends a QualityConstraint with the given quality to this Compression.
 */
package com.calnevio.base.compressor.constraint

fun Compression.addQualityConstraint(quality: Int) {
    addConstraint(
        QualityConstraint(quality)
    )
}
