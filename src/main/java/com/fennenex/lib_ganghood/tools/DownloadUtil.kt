package com.fennenex.lib_ganghood.tools

import com.fennenex.lib_ganghood.AppGangHood
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * 类名 ： DownloadUtil
 */
object DownloadUtil {
    /**
     * Ends with a separator so the folder name can be appended, and as a var a new value affects
     * later downloads.
     */
    var cacheDirPath = "${AppGangHood.getApplication()?.cacheDir?.path}"+File.separator+"resource_cache"+File.separator
    private val client: OkHttpClient = OkHttpClient()
    private val TAG = DownloadUtil::class.java.simpleName

    /**
     * An empty URL returns at once and the listener is never called.
     */
    fun download(url: String, listener: OnDownloadListener) {
        if (url.isEmpty()) return
        val request = Request.Builder().url(url).build()
        // The callbacks run on an OkHttp worker thread, so every listener call arrives off the
        // caller's thread.
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                listener.onFailure()
            }

            override fun onResponse(call: Call, response: Response) {
                val buf = ByteArray(2048)
                var inputStream: InputStream? = null
                var fileOutputStream: FileOutputStream? = null
                try {
                    val total: Long
                    inputStream = response.body?.byteStream()
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                    val displayName = url
                    // contentLength is -1 when the length is unknown, which skips the progress
                    // reports below.
                    total = response.body?.contentLength()!!
                    var file = File(cacheDirPath, FileUtils.getFileNameNoExtension(url))
                    // The folder named by the URL's file name without its extension is created
                    // first. The file named by FileUtils.getFileName(url) is then created inside it.
                    if (!file.mkdirs()) {
                        file.createNewFile()
                    }
                    val filename = FileUtils.getFileName(displayName)
                    file = File(file.absoluteFile, filename)

                    fileOutputStream = FileOutputStream(file)
                    var sum: Long = 0
                    while (true) {
                        val len = inputStream!!.read(buf)
                        if (len == -1) break
                        fileOutputStream.write(buf, 0, len)
                        sum += len.toLong()
                        if (total > 0) {
                            // Example: 1024 of 4096 bytes gives 1024 / 4096 * 100 = 25.
                            val progress = (sum * 1.0f / total * 100).toInt()
                            listener.onProgress(progress)
                        }
                    }
                    fileOutputStream.flush()
                    listener.onSuccess(file)
                } catch (e: Exception) {
                    // Exceptions thrown by the listener's own onProgress or onSuccess also land
                    // here, so onFailure can follow them.
                    listener.onFailure()
                } finally {
                    try {
                        inputStream?.close()
                        fileOutputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    interface OnDownloadListener {
        @Throws(FileNotFoundException::class)
        fun onSuccess(file: File)
        fun onProgress(progress: Int)
        fun onFailure()
    }
}
