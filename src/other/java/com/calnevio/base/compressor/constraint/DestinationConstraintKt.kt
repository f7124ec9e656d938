/*
 * Appends a DestinationConstraint for the given file to this Compression.
 */
package com.calnevio.base.compressor.constraint

import java.io.File

fun Compression.addDestinationConstraint(destination: File) {
    addConstraint(
        DestinationConstraint(destination)
    )
}
