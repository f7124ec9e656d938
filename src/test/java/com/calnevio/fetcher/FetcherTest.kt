package com.calnevio.fetcher

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.fetcher.core.Downloader
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.okhttp.OkHttpDownloader
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.Collections
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class FetcherTest {

    private val body = Random(7).nextBytes(100_000)
    private val ranges = Collections.synchronizedList(mutableListOf<String>())
    private lateinit var server: HttpServer
    private lateinit var dir: File

    @Before
    fun setUp() {
        dir = Files.createTempDirectory("fetcher").toFile()
        // Serves body at /file.bin, honouring HEAD and single byte ranges; anything else is 404.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path != "/file.bin") {
                exchange.sendResponseHeaders(404, -1)
            } else {
                exchange.responseHeaders.add("Accept-Ranges", "bytes")
                val range = exchange.requestHeaders.getFirst("Range")?.also { ranges += it }
                val bounds = range?.removePrefix("bytes=")?.split("-")
                val from = bounds?.get(0)?.toInt() ?: 0
                val to = bounds?.get(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
                if (exchange.requestMethod == "HEAD") {
                    exchange.responseHeaders.add("Content-Length", body.size.toString())
                    exchange.sendResponseHeaders(200, -1)
                } else {
                    exchange.sendResponseHeaders(if (range == null) 200 else 206, (to - from + 1).toLong())
                    exchange.responseBody.write(body, from, to - from + 1)
                }
            }
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
        dir.deleteRecursively()
    }

    /** Enqueues url into dir/name and returns the event the listener ended with. */
    private fun fetch(type: Downloader.DownloadType, path: String): Pair<Download, Errors> {
        val configuration = FetcherConfiguration.Builder(ApplicationProvider.getApplicationContext())
            .setDownloadConcurrentLimit(2)
            .setHttpDownloader(OkHttpDownloader(OkHttpClient(), type))
            .build()
        var result: Pair<Download, Errors>? = null
        val fetcher = Fetcher.getInstance(configuration).addListener(object : AbstractFetcherListener() {
            override fun onCompleted(download: Download) {
                result = download to Errors.NONE
            }

            override fun onError(download: Download, error: Errors, throwable: Throwable?) {
                result = download to error
            }
        })
        val url = "http://127.0.0.1:${server.address.port}$path"
        fetcher.enqueue(Request(url, File(dir, "out/file.bin").path), null, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        fetcher.close()
        return checkNotNull(result)
    }

    @Test
    fun downloadsFileFromServer() {
        val (download, error) = fetch(Downloader.DownloadType.SEQUENTIAL, "/file.bin")

        assertEquals(Errors.NONE, error)
        assertEquals(100, download.progress)
        assertArrayEquals(body, File(download.file).readBytes())
    }

    @Test
    fun parallelDownloadJoinsByteRanges() {
        val (download, error) = fetch(Downloader.DownloadType.PARALLEL, "/file.bin")

        assertEquals(Errors.NONE, error)
        assertEquals(4, ranges.size)
        assertArrayEquals(body, File(download.file).readBytes())
    }

    @Test
    fun missingFileReportsHttpError() {
        val (_, error) = fetch(Downloader.DownloadType.SEQUENTIAL, "/missing.bin")

        assertEquals(Errors.HTTP_ERROR, error)
    }

    @Test
    fun resumeAfterCloseReportsFetcherClosed() {
        // Downloads until told to stop, so the pause below always finds it queued or running.
        val downloader = object : Downloader {
            override fun download(download: Download, onProgress: (downloaded: Long, total: Long) -> Boolean): Errors {
                while (onProgress(0, 10)) Thread.sleep(5)
                return Errors.NONE
            }
        }
        val configuration = FetcherConfiguration.Builder(ApplicationProvider.getApplicationContext())
            .setHttpDownloader(downloader)
            .build()
        var result: Errors? = null
        val fetcher = Fetcher.getInstance(configuration).addListener(object : AbstractFetcherListener() {
            override fun onError(download: Download, error: Errors, throwable: Throwable?) {
                result = error
            }
        })
        val request = Request("http://127.0.0.1:${server.address.port}/file.bin", File(dir, "out/file.bin").path)
        fetcher.enqueue(request, null, null).pause(request.id)
        fetcher.close()

        fetcher.resume(request.id)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Errors.FETCHER_CLOSED, result)
    }
}
