/*
 * Shorthand that adds a QualityConstraint with the given quality.
 */
@file:JvmName("QualityConstraintKt")

package com.dorlarix.basic.compressor.constraint

fun Compression.addQualityConstraint(quality: Int) {
    addConstraint(QualityConstraint(quality))
}
