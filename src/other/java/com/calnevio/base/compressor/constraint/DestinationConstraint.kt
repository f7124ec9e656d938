/*
 * Satisfied when the file's absolute path equals the destination's. Otherwise compress copies the
 * file there, replacing any file already at that path.
 */
package com.calnevio.base.compressor.constraint

import java.io.File

class DestinationConstraint(
    private val destination: File
) :
    Constraint {

    override fun isSatisfied(imageFile: File): Boolean {
        return imageFile.absolutePath == destination.absolutePath
    }

    override fun compress(imageFile: File): File {
        return imageFile.copyTo(destination, overwrite = true)
    }
}
