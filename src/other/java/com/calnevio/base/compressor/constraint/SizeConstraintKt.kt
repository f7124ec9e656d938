/*
 * Passes no minQuality, so SizeConstraint's default of 10 applies.
 */
package com.calnevio.base.compressor.constraint

fun Compression.addSizeConstraint(
    maxFileSize: Long,
    stepSize: Int = 10,
    maxIteration: Int = 10
) {
    addConstraint(SizeConstraint(maxFileSize, stepSize, maxIteration))
}
