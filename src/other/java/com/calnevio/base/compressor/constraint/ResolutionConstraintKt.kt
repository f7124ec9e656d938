/*
 * Appends a ResolutionConstraint for the given width and height.
 */
package com.calnevio.base.compressor.constraint

fun Compression.addResolutionConstraint(width: Int, height: Int) {
    addConstraint(ResolutionConstraint(width, height))
}
