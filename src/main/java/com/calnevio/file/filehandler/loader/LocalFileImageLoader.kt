package com.calnevio.file.filehandler.loader

import com.calnevio.file.filehandler.BatFile
import com.calnevio.file.filehandler.ImageLoadBuilder
import com.calnevio.utils.expand.tryOrNull
import java.io.File

internal class LocalFileImageLoader(private val builder: ImageLoadBuilder) : Runnable {

    override fun run() = tryOrNull {
        val path = builder.getSource()

        if (path.isEmpty()) {
            return@tryOrNull
        }

        val originalFile = File(path)

        val res = BatFile.instance.restoreFile(originalFile).get() as File?

        if (res == null) {
            builder.notifyFailed()
            return@tryOrNull
        }

        if (!BatFile.instance.isValidFile(res)) {
            builder.notifyFailed()
            return@tryOrNull
        }

        builder.notifySuccess(res, false)
    }
}
