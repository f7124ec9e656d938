/*
 * Adds a SizeConstraint. minQuality is not a parameter here, so it stays 10.
 */
@file:JvmName("SizeConstraintKt")

package com.dorlarix.basic.compressor.constraint

fun Compression.addSizeConstraint(maxSize: Long, step: Int = 10, maxCount: Int = 10) {
    addConstraint(SizeConstraint(maxSize, step, maxCount))
}
