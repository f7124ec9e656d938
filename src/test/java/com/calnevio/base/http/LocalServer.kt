package com.calnevio.base.http

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.Utils
import com.dorlarix.basic.utils.AddressUtils
import com.google.protobuf.MessageLite
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import java.net.InetAddress

/**
 * The one local server of a test run. The HTTP clients read their address once, on first use, so
 * every address is pointed at this server before any client is touched.
 */
object LocalServer {
    val server: MockWebServer by lazy {
        // The app's module init (after the protocol notice) starts blankj's Utils before any request.
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        MockWebServer().apply {
            start(InetAddress.getByName("127.0.0.1"), 0)
            AddressUtils.serverAddress = "http://127.0.0.1&$port"
        }
    }

    /** A reply the way the server sends it: the protobuf body, and the result in the Code header. */
    fun reply(body: MessageLite, code: Int = 200, error: String = ""): MockResponse =
        MockResponse().setBody(Buffer().write(body.toByteArray()))
            .addHeader("Content-Type", "application/x-protobuf")
            .addHeader("Code", code)
            .addHeader("Error", java.net.URLEncoder.encode(error, "UTF-8"))
}
