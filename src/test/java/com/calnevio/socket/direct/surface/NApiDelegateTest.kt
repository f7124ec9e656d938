package com.calnevio.socket.direct.surface

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.bean.NProvidePackage
import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.layer.NMessage
import com.google.protobuf.StringValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

/**
 * The nearby-room socket: a client built from NApiConfig connects to the address its provider
 * gives and hands a reply to the callback of the request with the same qid.
 */
@RunWith(RobolectricTestRunner::class)
class NApiDelegateTest {

    private val clientId = 42
    private val replies = LinkedBlockingQueue<String>()

    private inner class RoomRequester(id: Int = clientId) : NRequester(id) {
        override fun sendPing(pingPongListener: NClientApi.OnPingPongListener) {}

        fun join(room: String) {
            val callback = object : NOnRequestCallback<StringValue> {
                override fun onSuccess(code: Long, data: StringValue?, hasNext: Boolean, extra: Any?) {
                    replies.add("$code ${data?.value} $extra")
                }

                override fun onError(errorCode: Long, msg: String, extra: Any?, data: ByteArray?) {
                    replies.add("error $errorCode $msg")
                }
            }
            post(callback, 913, StringValue.of(room), extra = "join") { mp, respCode, errCode, extra ->
                postResponse(mp, respCode, errCode, callback, extra) { pack -> StringValue.parseFrom(pack.body) }
            }
        }
    }

    @Test
    fun connectsToTheProvidersAddressAndAnswersThePostedRequest() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            server.soTimeout = 10000
            val requester = RoomRequester()
            val config = NApiConfig.newBuilder(clientId)
                .setRetryConfig(NSocketRetryConfig(true, -1, 2, true))
                .setRequestSuccessCodes(longArrayOf(200))
                .setClientProvider(object : NClientProvider {
                    override fun getProvidePackage(qid: Int) =
                        NProvidePackage<NMessage.MessagePackage>().apply { message = NMessage.MessagePackage(0, qid, 2, 0, ByteArray(0)) }
                    override fun getInternetAddress() = NInternetAddress("127.0.0.1", server.localPort, 1, true)
                    override fun getRequester(clientId: Int): NRequester = requester
                })
                .build()
            NApiDelegate.init(ApplicationProvider.getApplicationContext<Application>(), config)
            val states = LinkedBlockingQueue<NConnectSate>()
            NApiDelegate.getDelegate(clientId).addConnectListener { state, _ -> states.add(state) }

            (config.getClientApi() as NSocketClient).startConnect()
            server.accept().use { peer ->
                peer.soTimeout = 10000
                assertEquals(NConnectSate.CONNECTED, whileLooping { generateSequence { states.take() }.first { it == NConnectSate.CONNECTED } })

                requester.join("north")
                val frame = DataInputStream(peer.getInputStream()).run { ByteArray(readInt()).also { readFully(it) } }
                val header = ByteBuffer.wrap(frame)
                assertEquals(listOf(0x1615, 1), listOf(header.short.toInt(), header.short.toInt()))
                header.short
                val qid = header.int
                assertEquals(913, header.int)
                assertEquals("north", StringValue.parseFrom(frame.copyOfRange(18, frame.size)).value)

                val body = StringValue.of("joined").toByteArray()
                DataOutputStream(peer.getOutputStream()).apply {
                    writeInt(18 + body.size); writeShort(0x1615); writeShort(1); writeByte(1); writeByte(0)
                    writeInt(qid); writeInt(913); writeInt(200); write(body); flush()
                }
                assertEquals("200 joined join", whileLooping { replies.take() })
            }
        }
    }

    @Test
    fun aRefusedJoinShowsTheServersErrorText() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            server.soTimeout = 10000
            val requester = RoomRequester(44)
            val config = NApiConfig.newBuilder(44)
                .setRetryConfig(NSocketRetryConfig(true, -1, 2, true))
                .setRequestSuccessCodes(longArrayOf(200))
                .setClientProvider(object : NClientProvider {
                    override fun getProvidePackage(qid: Int) = NProvidePackage<NMessage.MessagePackage>()
                    override fun getInternetAddress() = NInternetAddress("127.0.0.1", server.localPort, 1, true)
                    override fun getRequester(clientId: Int): NRequester = requester
                })
                .build()
            NApiDelegate.init(ApplicationProvider.getApplicationContext<Application>(), config)
            val states = LinkedBlockingQueue<NConnectSate>()
            NApiDelegate.getDelegate(44).addConnectListener { state, _ -> states.add(state) }
            (config.getClientApi() as NSocketClient).startConnect()
            server.accept().use { peer ->
                peer.soTimeout = 10000
                whileLooping { generateSequence { states.take() }.first { it == NConnectSate.CONNECTED } }
                requester.join("north")
                val frame = DataInputStream(peer.getInputStream()).run { ByteArray(readInt()).also { readFully(it) } }
                val qid = ByteBuffer.wrap(frame, 6, 4).int
                val body = "Room is full".toByteArray()
                DataOutputStream(peer.getOutputStream()).apply {
                    writeInt(18 + body.size); writeShort(0x1615); writeShort(1); writeByte(1); writeByte(0)
                    writeInt(qid); writeInt(913); writeInt(500); write(body); flush()
                }
                assertEquals("error 500 Room is full", whileLooping { replies.take() })
            }
        }
    }

    @Test
    fun disconnectStopsReconnecting() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            server.soTimeout = 10000
            val config = NApiConfig.newBuilder(43)
                .setRetryConfig(NSocketRetryConfig(true, -1, 1, true))
                .setClientProvider(object : NClientProvider {
                    override fun getProvidePackage(qid: Int) = NProvidePackage<NMessage.MessagePackage>()
                    override fun getInternetAddress() = NInternetAddress("127.0.0.1", server.localPort, 1, true)
                    override fun getRequester(clientId: Int): NRequester = RoomRequester()
                })
                .build()
            NApiDelegate.init(ApplicationProvider.getApplicationContext<Application>(), config)
            val delegate = NApiDelegate.getDelegate(43)
            val states = LinkedBlockingQueue<NConnectSate>()
            delegate.addConnectListener { state, _ -> states.add(state) }

            delegate.reconnect()
            server.accept().use {
                whileLooping { generateSequence { states.take() }.first { it == NConnectSate.CONNECTED } }
                delegate.disconnect()
                whileLooping { generateSequence { states.take() }.first { it == NConnectSate.DISCONNECTION } }
            }
            // A retry would come 1 s after the drop; none comes.
            shadowOf(Looper.getMainLooper()).idleFor(3, SECONDS)
            server.soTimeout = 1000
            assertThrows(SocketTimeoutException::class.java) { server.accept() }
            assertFalse(delegate.autoConnect || delegate.isConnected())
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
