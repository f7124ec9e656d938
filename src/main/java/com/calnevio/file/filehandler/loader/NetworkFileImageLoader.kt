package com.calnevio.file.filehandler.loader

import android.webkit.URLUtil
import androidx.annotation.WorkerThread
import com.calnevio.file.filehandler.BatFile
import com.calnevio.file.filehandler.ImageLoadBuilder
import com.calnevio.utils.expand.tryOr
import com.calnevio.utils.expand.tryOrNull
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.io.File

internal class NetworkFileImageLoader(private val builder: ImageLoadBuilder) : Runnable {

    @WorkerThread
    private fun downloadFile(url: String) {
        builder.getRequestManager().o().L0(url).s0(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                builder.notifyFailed()
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                processDownloaded(url, resource, dataSource == DataSource.REMOTE)
                return false
            }
        }).P0().get()
    }

    @WorkerThread
    private fun processDownloaded(path: String, originalFile: File?, isDownload: Boolean) {
        if (originalFile == null) {
            builder.notifyFailed()
            return
        }

        if (!BatFile.instance.isValidFile(originalFile)) {
            builder.notifyFailed()
            return
        }

        val res = BatFile.instance.restoreFile(rename(path, originalFile)).get() as File?

        if (res == null) {
            builder.notifyFailed()
            return
        }

        if (!BatFile.instance.isValidFile(res)) {
            builder.notifyFailed()
            return
        }

        builder.notifySuccess(res, isDownload)
    }

    private fun rename(originalUrl: String, file: File): File {
        return tryOr(file, whatDo = {
            val fileName = System.nanoTime()
                .toString() + "&*&" + BatFile.instance.md5(originalUrl) + ".bgf"

            val pathSeg = file.absolutePath.lastIndexOf(File.separatorChar)
            val path =
                if (pathSeg == -1 || pathSeg == file.absolutePath.length - 1) "" else file.absolutePath.substring(
                    0,
                    pathSeg + 1
                )

            val f = File(path + fileName)

            if (!f.exists()) {
                f.createNewFile()
                file.copyTo(f, overwrite = true)
            }
            f
        })
    }

    override fun run() = tryOrNull {
        val url = builder.getSource()

        if (url.isEmpty() || !URLUtil.isNetworkUrl(url)) {
            builder.notifyFailed()
            return@tryOrNull
        }

        if (builder.getListener() != null) {
            downloadFile(url)
        } else {
            val x = builder.getRequestManager().k().L0(url).P0().get()
            processDownloaded(url, x, true)
        }
    }
}
