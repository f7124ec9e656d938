/*
 * Fetches a network image for an ImageLoadBuilder with Glide's downloadOnly, then prepares the
 * cached file for display. run rejects empty or non-network URLs. When a listener is set, run goes
 * through downloadFile, whose RequestListener passes the result to processDownloaded; otherwise
 * run blocks on the download itself. processDownloaded checks the file, copies it under a new .bgf
 * name through rename, blocks on BatFile's restoreFile, and passes a valid result to
 * loadFileIfNeeded. Each failure ends in builder.loadFailed().
 */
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
        // submit().get() keeps this worker thread blocked until Glide completes the request.
        builder.requestManager.downloadOnly().load(url).listener(object : RequestListener<File> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<File>?,
                isFirstResource: Boolean
            ): Boolean {
                builder.loadFailed()
                return false
            }

            override fun onResourceReady(
                resource: File?,
                model: Any?,
                target: Target<File>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                // isDownload is true only when Glide fetched the bytes from the network
                // (DataSource.REMOTE), and false when they came from its cache.
                processDownloaded(url, resource, dataSource == DataSource.REMOTE)
                return false
            }
        }).submit().get()
    }

    @WorkerThread
    private fun processDownloaded(path: String, originalFile: File?, isDownload: Boolean) {
        if (originalFile == null) {
            builder.loadFailed()
            return
        }

        if (!BatFile.instance.isValidFile(originalFile)) {
            builder.loadFailed()
            return
        }

        // rename hands restoreFile a copy under a new .bgf name instead of Glide's cached file,
        // and get() blocks until restoreFile finishes.
        val res = BatFile.instance.restoreFile(rename(path, originalFile)).get() as File?

        if (res == null) {
            builder.loadFailed()
            return
        }

        if (!BatFile.instance.isValidFile(res)) {
            builder.loadFailed()
            return
        }

        builder.loadFileIfNeeded(res, isDownload)
    }

    private fun rename(originalUrl: String, file: File): File {
        // Any exception falls back to returning the original file. For /a/b/x the copy is
        // /a/b/<nanoTime>&*&<md5(url)>.bgf. A path with no separator, or one ending in a
        // separator, gives a bare file name. An existing target is returned without copying.
        return tryOr(file, tryBlock = {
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

    override fun run() { tryOrNull {
        val url = builder.path

        if (url.isEmpty() || !URLUtil.isNetworkUrl(url)) {
            builder.loadFailed()
            return@tryOrNull
        }

        if (builder.getListener() != null) {
            downloadFile(url)
        } else {
            // Without a listener, a failed download leaves x null, which processDownloaded reports
            // as loadFailed. The download flag is true here whatever Glide's data source was.
            val x = tryOrNull { builder.requestManager.downloadOnly().load(url).submit().get() }
            processDownloaded(url, x, true)
        }
    } }
}
