/*
 * Writes each outbound MessagePackage as the bytes from its toByteBuf. A null result writes
 * nothing, a write failure is only printed, and the temporary buffer is always released.
 */
package com.calnevio.socket.direct.layer

import com.calnevio.socket.direct.layer.NMessage.MessagePackage
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToByteEncoder

/**
 * 消息编码器。
 * 将消息体编码成直接可发送的字节数组。
 */
class Encoder : MessageToByteEncoder<MessagePackage>() {

    @Throws(Exception::class)
    override fun encode(ctx: ChannelHandlerContext, msg: MessagePackage, out: ByteBuf) {
        val buf = msg.toByteBuf() ?: return

        try {
            out.writeBytes(buf)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            buf.release()
        }
    }
}
