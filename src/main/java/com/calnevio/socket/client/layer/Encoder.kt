/*
 * Writes each outgoing MessagePackage's own ByteBuf form into Netty's output buffer. A null
 * conversion writes nothing, and a failed copy is logged rather than rethrown.
 */
package com.calnevio.socket.client.layer

import com.calnevio.logger.LogUtil
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.MessageToByteEncoder

class Encoder : MessageToByteEncoder<Message.MessagePackage>() {

    override fun encode(ctx: ChannelHandlerContext, msg: Message.MessagePackage, out: ByteBuf) {
        //  将消息对象编码成字节缓冲区
        val buf = msg.toByteBuf() ?: return
        try {
            out.writeBytes(buf)
        } catch (e: Exception) {
            LogUtil.instance.e(e)
        } finally {
            // 释放缓冲区,避免内存泄漏
            buf.release()
        }
    }
}
