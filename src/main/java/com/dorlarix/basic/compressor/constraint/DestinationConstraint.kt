/*
 * Copies the image to a fixed destination, replacing any existing file. It is satisfied once the
 * image's absolute path equals the destination's.
 */
package com.dorlarix.basic.compressor.constraint

import java.io.File

class DestinationConstraint(private val destination: File) : Constraint {

    override fun accept(imageFile: File) = imageFile.absolutePath == destination.absolutePath

    override fun resolveDestination(imageFile: File) = imageFile.copyTo(destination, true)
}
