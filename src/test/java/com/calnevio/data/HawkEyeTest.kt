package com.calnevio.data

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.calnevio.data.hawkeye.Config
import com.calnevio.data.hawkeye.HawkEye
import com.calnevio.data.hawkeye.db.table.LogTable
import com.calnevio.data.hawkeye.sealup.LogUploader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class HawkEyeTest {

    private val posts = CopyOnWriteArrayList<Pair<String, String>>()
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            posts += exchange.requestURI.path to exchange.requestBody.readBytes().decodeToString()
            val reply = """{"dbId":1}""".toByteArray()
            exchange.sendResponseHeaders(200, reply.size.toLong())
            exchange.responseBody.write(reply)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    /**
     * Robolectric has no SQLite on Linux Arm, so the event goes to the uploader directly rather
     * than through HawkEye.Event.track, which stores it first.
     */
    @Test
    fun eventIsUploadedToReportHostWithDeviceBasics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3")
        // A validated Wi-Fi network, so the uploader sends at once.
        val connectivity = checkNotNull(app.getSystemService(ConnectivityManager::class.java))
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        HawkEye.init(app, Config("key", reportHostPort = "http://127.0.0.1:${server.address.port}"))
        LogUploader.getInstance().upload(
            LogTable(id = 0L, uniqueId = 1L, eventId = 7L, startTime = 1000L, endTime = 3000L, activeTime = 2000L)
        )

        // The startup upload of session actives (event 5) may come too; the event is awaited.
        val deadline = System.currentTimeMillis() + 15_000
        var event: Pair<String, JsonObject>? = null
        while (event == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            event = posts.map { (path, body) -> path to JsonParser.parseString(body).asJsonObject }
                .firstOrNull { it.second["eid"].asInt == 7 }
        }
        val (path, body) = checkNotNull(event)
        assertEquals("/api/event/add/v2", path)
        assertEquals("key", body["appKey"].asString)
        assertEquals("A1B2C3", body["base"].asJsonObject["imei"].asString)
        assertEquals(2000L, body["arrayDuration"].asJsonArray.single().asLong)
    }
}
