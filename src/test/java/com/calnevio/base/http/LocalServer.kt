package com.calnevio.base.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.calnevio.server.ImServer
import com.dorlarix.basic.utils.AddressUtils
import com.google.protobuf.MessageLite
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit.SECONDS

/**
 * The one local server of a test run. The HTTP clients read their address once, on first use, so
 * every address is pointed at this server before any client is touched. Answers a test gives are
 * kept by path; every other request goes on to the replacement backend, [backend].
 */
object LocalServer {
    private val answers = ConcurrentHashMap<String, ConcurrentLinkedQueue<MockResponse>>()

    /** The replacement backend (stubs/), for the requests no test answers itself. */
    val backend: ImServer by lazy { ImServer(0, 0) }

    val server: MockWebServer by lazy {
        // The app's module init (after the protocol notice) starts blankj's Utils before any request.
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    answers[request.path]?.poll() ?: forward(request)
            }
            start(InetAddress.getByName("127.0.0.1"), 0)
            AddressUtils.serverAddress = "http://127.0.0.1&$port"
        }
    }

    /** The next answer to [path] the way the server sends it: the protobuf body, and the result in the Code header. */
    fun answer(path: String, body: MessageLite, code: Int = 200, error: String = "") {
        server
        answers.getOrPut(path) { ConcurrentLinkedQueue() }.add(
            MockResponse().setBody(Buffer().write(body.toByteArray()))
                .addHeader("Content-Type", "application/x-protobuf")
                .addHeader("Code", code)
                .addHeader("Error", java.net.URLEncoder.encode(error, "UTF-8"))
        )
    }

    /** Forgets the answers to [path] that no request took (a test before may have left some). */
    fun forget(path: String) {
        answers.remove(path)
    }

    private fun forward(request: RecordedRequest): MockResponse {
        val connection = URL(backend.httpUrl() + request.path).openConnection() as HttpURLConnection
        connection.requestMethod = request.method
        request.headers.filter { it.first != "Host" }.forEach { connection.setRequestProperty(it.first, it.second) }
        if (request.bodySize > 0) {
            connection.doOutput = true
            connection.outputStream.use { request.body.clone().copyTo(it) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val response = MockResponse().setResponseCode(connection.responseCode).setBody(Buffer().write(stream?.readBytes() ?: ByteArray(0)))
        connection.headerFields.filterKeys { it != null && it !in setOf("Content-Length", "Transfer-encoding", "Date") }
            .forEach { (name, values) -> values.forEach { response.addHeader(name, it) } }
        return response
    }

    /** The next request the app sent to [path]; requests to other paths on the way are passed over. */
    fun takeRequest(path: String): RecordedRequest {
        while (true) {
            val request = server.takeRequest(10, SECONDS) ?: throw AssertionError("no request to $path")
            if (request.path == path) return request
        }
    }
}
