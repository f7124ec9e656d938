package com.calnevio.socket.client.surface

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.bean.ProvidePackage
import com.calnevio.socket.client.bean.Proxy
import com.calnevio.socket.client.bean.ProxyAddress
import com.calnevio.socket.client.bean.SslConfig
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.service.ClientService
import com.calnevio.socket.client.timeout.CallTimeout
import com.calnevio.socket.client.timeout.TimeoutScheduler
import com.google.protobuf.MessageLite
import com.google.protobuf.StringValue
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS

/**
 * The IM socket as the app joins it: the proxy query names the gateway, the worker service
 * connects to it, logs in again on connect and hands the reply to the request's callback.
 */
@RunWith(RobolectricTestRunner::class)
class SocketApiTest {

    private val replies = LinkedBlockingQueue<String>()

    private inner class LoginRequester : Requester() {
        override fun sendPing(pingPongListener: ClientApi.OnPingPongListener) {}

        fun login(pack: MessageLite) {
            val callback = object : OnRequestCallback<StringValue> {
                override fun onResponse(code: Long, data: StringValue?, hasNext: Boolean, extra: Any?) {
                    replies.add("$code ${data?.value}")
                }

                override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                    replies.add("error $errorCode")
                }
            }
            request(257, callback) {
                TimeoutScheduler.instance.schedule(CallTimeout(mid, 8, StringValue::class.java, callback, null))
                Message.MessagePackage(0, mid, 257, 0, pack.toByteArray())
            }
        }
    }

    private val requester = LoginRequester()

    private val loginLogic = object : LoginLogic {
        override val loginPackage: MessageLite = StringValue.of("login")
        override fun sendLoginPackage(pack: MessageLite) = requester.login(pack)
        override val autoLoginListeners: Collection<OnAutoLoginListener> = emptyList()
        override fun addAutoLoginListener(listener: OnAutoLoginListener) {}
        override fun removeAutoLoginListener(listener: OnAutoLoginListener) {}
        override fun addLoginHandler(handler: LoginHandler.Handler) {}
        override fun getLoginHandler(clazz: Class<out LoginHandler>): LoginHandler? = null
    }

    /** The proxy reply carries the gateway port; "gw.im" names the TCP gateway. */
    private fun provider(proxyUrl: String) = object : ClientPackageProvider {
        override fun saveServerAddress(address: InternetAddress?, store: Boolean) {}
        override fun getHeartbeatProvider() = ProvidePackage<MessageLite>(false, "", null)
        override fun getLoginProvider() = ProvidePackage<MessageLite>(false, proxyUrl, StringValue.of("hosts"))
        override fun createPackage(qid: Int) = ProvidePackage(false, "", Message.MessagePackage(0, qid, 2, 0, ByteArray(0)))
        override fun getAutoLoginProvider(): ProvidePackage<MessageLite>? = null
        override fun splitResponse(response: ByteArray) = emptyArray<String>()
        override fun getServerAddress(): InternetAddress? = null
        override fun parseProxy(response: ByteArray) = Proxy(
            true,
            listOf(ProxyAddress("gw.im", listOf(InternetAddress("127.0.0.1", StringValue.parseFrom(response).value.toInt(), 1))))
        )
        override fun parseCode(response: ByteArray) = 0L
    }

    @Test
    fun connectsToTheGatewayTheProxyNamesAndAnswersTheLoginCallback() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gateway = ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        proxy.createContext("/hosts") { exchange ->
            val body = StringValue.of(gateway.localPort.toString()).toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        proxy.start()
        try {
            app.getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit().putBoolean("automatic_login", true).commit()
            SocketApi.init(
                app, SocketApi.ApiConfig.builder()
                    .clientApi(SocketClient())
                    .retryConfig(SocketRetryConfig(true, 3, 1))
                    .loginLogic(loginLogic)
                    .requester(requester)
                    .clientPackageProvider(provider("http://127.0.0.1:${proxy.address.port}/hosts"))
                    .ignoreLoginApis(intArrayOf(257))
                    .sslConfig(SslConfig.newBuilder().build())
                    .appLifecycleUseInternal(false)
                    .build()
            )
            val service = Robolectric.buildService(ClientService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ClientService::class.java), service.onBind(Intent())
            )
            SocketApi.startService(app)

            gateway.soTimeout = 10000
            val peer = whileLooping { gateway.accept() }
            peer.soTimeout = 10000
            val input = DataInputStream(peer.getInputStream())
            val login = whileLooping {
                val length = input.readInt()
                ByteArray(length).also { input.readFully(it) }
            }
            val qid = java.nio.ByteBuffer.wrap(login, 6, 4).int
            assertEquals(257, java.nio.ByteBuffer.wrap(login, 10, 4).int)
            assertEquals("login", StringValue.parseFrom(login.copyOfRange(18, login.size)).value)

            val body = StringValue.of("welcome").toByteArray()
            DataOutputStream(peer.getOutputStream()).apply {
                writeInt(18 + body.size); writeShort(0x1615); writeShort(1); writeByte(1); writeByte(0)
                writeInt(qid); writeInt(257); writeInt(200); write(body); flush()
            }
            assertEquals("200 welcome", whileLooping { replies.take() })
            peer.close()
        } finally {
            proxy.stop(0)
            gateway.close()
        }
    }

    /**
     * Runs the blocking [block] on a worker thread while the main looper keeps turning.
     */
    private fun <T> whileLooping(block: () -> T): T {
        val result = LinkedBlockingQueue<Result<T>>()
        Thread { result.add(runCatching(block)) }.start()
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(50, MILLISECONDS)
            result.poll(20, MILLISECONDS)?.let { return it.getOrThrow() }
        }
        throw AssertionError("timed out")
    }
}
