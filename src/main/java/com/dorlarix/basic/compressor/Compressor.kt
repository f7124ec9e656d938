package com.dorlarix.basic.compressor

import android.content.Context
import com.dorlarix.basic.compressor.constraint.Compression
import com.dorlarix.basic.compressor.constraint.addDefaultConstraint
import java.io.File

/**
 * Compresses a copy of an image in the app cache, one constraint after another.
 */
object Compressor {

    /**
     * Each constraint of compressionPatch is applied until it accepts the file; with no patch the
     * default constraint is used. The result is copied to destination when one is given.
     */
    fun compress(
        context: Context,
        imageFile: File,
        destination: File?,
        compressionPatch: Compression.() -> Unit = { addDefaultConstraint() }
    ): File {
        val compression = Compression().apply(compressionPatch)
        var result = copyToCache(context, imageFile)
        compression.getConstraints().forEach { constraint ->
            while (!constraint.accept(result)) {
                result = constraint.resolveDestination(result)
            }
        }
        return destination?.let { result.copyTo(it, true) } ?: result
    }
}
