package com.calnevio.socket.client.layer

import com.calnevio.socket.client.bean.InternetAddress
import com.google.protobuf.StringValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.DataInputStream
import java.io.DataOutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class SocketCoreTest {

    private val states = LinkedBlockingQueue<ConnectSate>()
    private val messages = LinkedBlockingQueue<Message.MessagePackage>()

    private val listener = object : CoreListener {
        override fun onStateChanged(state: ConnectSate, address: InternetAddress) { states.add(state) }
        override fun onMessage(pack: Message.MessagePackage) { messages.add(pack) }
        override fun onError(e: Throwable) {}
        override fun onConnected(address: InternetAddress) {}
        override fun onIdle() {}
        override fun createPackage(fid: Int) = Message.MessagePackage(0, fid, 2, 0, StringValue.of("beat").toByteArray())
        override fun onSendResult(success: Boolean, pack: Message.MessagePackage) {}
    }

    /** The frame fields as the peer reads them: qid, fid, tp and the body. */
    private data class Frame(val tp: Int, val qid: Int, val fid: Int, val body: ByteArray)

    private fun DataInputStream.readFrame(): Frame {
        val length = readInt()
        assertEquals(0x1615, readUnsignedShort())
        assertEquals(1, readUnsignedShort())
        val tp = readUnsignedByte()
        readUnsignedByte()
        val qid = readInt()
        val fid = readInt()
        readInt()
        return Frame(tp, qid, fid, ByteArray(length - 18).also { readFully(it) })
    }

    private fun DataOutputStream.writeFrame(qid: Int, fid: Int, code: Int, body: ByteArray) {
        writeInt(18 + body.size)
        writeShort(0x1615)
        writeShort(1)
        writeByte(1)
        writeByte(0)
        writeInt(qid)
        writeInt(fid)
        writeInt(code)
        write(body)
        flush()
    }

    @Test
    fun framesPackagesParsesRepliesAndKeepsHeartbeatRepliesBack() {
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            server.soTimeout = 5000
            val core = SocketCore(listener)
            core.connect(InternetAddress("127.0.0.1", server.localPort, InternetAddress.TYPE_TCP))
            server.accept().use { peer ->
                peer.soTimeout = 5000
                val input = DataInputStream(peer.getInputStream())
                val output = DataOutputStream(peer.getOutputStream())
                assertEquals(ConnectSate.CONNECTING, states.poll(5, SECONDS))
                assertEquals(ConnectSate.CONNECTED, states.poll(5, SECONDS))

                core.send(Message.MessagePackage(0, 7, 513, 0, StringValue.of("hi").toByteArray()))
                val request = input.readFrame()
                assertEquals(Frame(0, 7, 513, byteArrayOf()).copy(body = request.body), request)
                assertEquals("hi", StringValue.parseFrom(request.body).value)

                core.sendHeartbeat()
                val heartbeat = input.readFrame()
                assertEquals(listOf(-1, 2), listOf(heartbeat.qid, heartbeat.fid))
                output.writeFrame(-1, 2, 200, byteArrayOf())
                output.writeFrame(7, 513, 200, StringValue.of("ok").toByteArray())

                val reply = messages.poll(5, SECONDS)!!
                assertEquals(listOf(1, 7, 513, 200), reply.header.run { listOf(tp.toInt(), qid, fid, code) })
                assertEquals("ok", StringValue.parseFrom(reply.body).value)
                assertEquals(0, messages.size)
            }
            core.close2()
        }
    }
}
