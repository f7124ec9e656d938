package com.calnevio.fetcher.okhttp

import com.calnevio.fetcher.Download
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors

/**
 * Downloads through [client]. SEQUENTIAL reads the body on one connection and, for a download
 * that already holds bytes, asks only for the rest with a Range header. PARALLEL first asks the
 * length with a HEAD request and, when the server takes byte ranges, fetches [PARTS] ranges at
 * once into their places in the file (always from byte 0); otherwise it too uses one connection.
 */
class OkHttpDownloader(
    private val client: OkHttpClient,
    private val downloadType: Downloader.DownloadType
) : Downloader {

    override fun download(download: Download, onProgress: (downloaded: Long, total: Long) -> Boolean): Errors {
        val file = File(download.file).apply { parentFile?.mkdirs() }
        if (downloadType == Downloader.DownloadType.PARALLEL) {
            val head = client.newCall(request(download).head().build()).execute().apply { close() }
            val total = head.header("Content-Length")?.toLongOrNull() ?: -1L
            if (head.isSuccessful && total > 0 && head.header("Accept-Ranges") == "bytes") {
                return parallel(download, file, total, onProgress)
            }
        }
        // Bytes already on disk are kept only as far as the download has counted them.
        val start = download.downloaded.coerceAtMost(file.length())
        val builder = request(download)
        if (start > 0) builder.header("Range", "bytes=$start-")
        client.newCall(builder.build()).execute().use { response ->
            if (!response.isSuccessful) return Errors.HTTP_ERROR
            val body = response.body!!
            // A server that ignores the range sends the whole file, which is then written anew.
            var done = if (response.code == 206) start else 0L
            val total = if (body.contentLength() < 0) -1L else done + body.contentLength()
            RandomAccessFile(file, "rw").use { out ->
                out.setLength(done)
                out.seek(done)
                copy(body.byteStream(), out) { count ->
                    done += count
                    onProgress(done, total)
                }
            }
        }
        return Errors.NONE
    }

    private fun parallel(download: Download, file: File, total: Long, onProgress: (Long, Long) -> Boolean): Errors {
        RandomAccessFile(file, "rw").use { it.setLength(total) }
        val size = (total + PARTS - 1) / PARTS
        var done = 0L
        val pool = Executors.newFixedThreadPool(PARTS)
        try {
            val parts = (0L until total step size).map { from ->
                pool.submit(Callable {
                    val range = "bytes=$from-${minOf(from + size, total) - 1}"
                    client.newCall(request(download).header("Range", range).build()).execute().use { response ->
                        if (response.code != 206) return@Callable Errors.HTTP_ERROR
                        RandomAccessFile(file, "rw").use { out ->
                            out.seek(from)
                            copy(response.body!!.byteStream(), out) { count ->
                                synchronized(pool) {
                                    done += count
                                    onProgress(done, total)
                                }
                            }
                        }
                        Errors.NONE
                    }
                })
            }
            return parts.map { it.get() }.firstOrNull { it != Errors.NONE } ?: Errors.NONE
        } catch (e: ExecutionException) {
            throw e.cause ?: e
        } finally {
            pool.shutdownNow()
        }
    }

    private fun request(download: Download) =
        Request.Builder().url(download.url).headers(download.headers.toHeaders())

    /**
     * Copies [input] to [out] until it ends or [onChunk], told each chunk's size, returns false.
     */
    private fun copy(input: InputStream, out: RandomAccessFile, onChunk: (Int) -> Boolean) {
        val buffer = ByteArray(8192)
        while (true) {
            val count = input.read(buffer)
            if (count < 0) return
            out.write(buffer, 0, count)
            if (!onChunk(count)) return
        }
    }

    companion object {
        /** How many ranges a PARALLEL download is split into. */
        private const val PARTS = 4
    }
}
