/*
 * A Runnable that loads a local image for an ImageLoadBuilder. It needs a non-empty builder path
 * and blocks on BatFile's restoreFile for that file. A non-null result that passes isValidFile
 * goes to loadFileIfNeeded with the download flag false. Any failed step calls loadFailed instead.
 */
package com.calnevio.file.filehandler.loader

import com.calnevio.file.filehandler.BatFile
import com.calnevio.file.filehandler.ImageLoadBuilder
import com.calnevio.utils.expand.tryOrNull
import java.io.File

internal class LocalFileImageLoader(private val builder: ImageLoadBuilder) : Runnable {

    override fun run() { tryOrNull {
        val path = builder.path

        if (path.isEmpty()) {
            builder.loadFailed()
            return@tryOrNull
        }

        val originalFile = File(path)

        val res = BatFile.instance.restoreFile(originalFile).get() as File?

        if (res == null) {
            builder.loadFailed()
            return@tryOrNull
        }

        if (!BatFile.instance.isValidFile(res)) {
            builder.loadFailed()
            return@tryOrNull
        }

        builder.loadFileIfNeeded(res, false)
    } }
}
