/*
 * Shorthand that adds a ResolutionConstraint for the given width and height.
 */
@file:JvmName("ResolutionConstraintKt")

package com.dorlarix.basic.compressor.constraint

fun Compression.addResolutionConstraint(width: Int, height: Int) {
    addConstraint(ResolutionConstraint(width, height))
}
