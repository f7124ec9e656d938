/*
 * Re-encodes the full bitmap at the given quality and keeps overWrite's default format. It is
 * satisfied after one successful pass on this instance.
 */
package com.dorlarix.basic.compressor.constraint

import com.dorlarix.basic.compressor.loadBitmap
import com.dorlarix.basic.compressor.overWrite
import java.io.File

class QualityConstraint(private val quality: Int) : Constraint {

    private var compressed = false

    override fun resolveDestination(imageFile: File) = overWrite(imageFile, loadBitmap(imageFile), quality = quality).also { compressed = true }

    override fun accept(imageFile: File) = compressed
}
