/*
 * Turns the inbound byte stream into MessagePackage objects. Each frame is a 4-byte unsigned
 * length followed by that many bytes: an 18-byte header, then the payload. The static
 * decodeMessage does the work, and decode passes each result on.
 */
package com.calnevio.socket.direct.layer

import com.calnevio.socket.direct.layer.NMessage.Header
import com.calnevio.socket.direct.layer.NMessage.MessagePackage
import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder
import io.netty.handler.codec.CorruptedFrameException

/**
 * 解码器。
 * 接受来自服务端的数据后，解码获得消息体。
 */
class Decoder : ByteToMessageDecoder() {

    companion object {
        /**
         * 解码
         */
        @JvmStatic
        fun decodeMessage(inputBuf: ByteBuf): MessagePackage? {
            if (!inputBuf.isReadable(4)) {
                return null
            }
            inputBuf.markReaderIndex()
            // The length counts header plus payload but not itself, so 30 gives a 34-byte frame
            // with a 12-byte payload.
            val rawLength = inputBuf.readUnsignedInt()
            // 消息头占18个字节，长度不得小于消息头
            if (rawLength < 18L || rawLength > Int.MAX_VALUE.toLong()) {
                // A bad length drops everything buffered, since the frame boundary is lost.
                inputBuf.skipBytes(inputBuf.readableBytes())
                throw CorruptedFrameException("invalid frame length: $rawLength")
            }
            val length = rawLength.toInt()
            if (!inputBuf.isReadable(length)) {
                // For an incomplete frame, rewind to the length field and wait for more bytes.
                inputBuf.resetReaderIndex()
                return null
            }

            val bodyBuf = inputBuf.readBytes(length)
            val readableBytes = bodyBuf.readableBytes()
            // Reuses the backing array only when it holds exactly the frame bytes; otherwise the
            // bytes are copied.
            val bytes = if (bodyBuf.hasArray() && bodyBuf.arrayOffset() == 0 &&
                bodyBuf.readerIndex() == 0 && bodyBuf.array().size == readableBytes) {
                bodyBuf.array()
            } else {
                ByteArray(readableBytes).apply {
                    bodyBuf.getBytes(bodyBuf.readerIndex(), this, 0, readableBytes)
                }
            }

            val header = Header.parse(bytes)
            // An unparsable header drops the frame, whose bytes are already consumed.
            if (header == null) {
                bodyBuf.release()
                return null
            }

            // 消息头占18个字节
            val payloadLength = length - 18

            val payload = ByteArray(payloadLength).apply {
                System.arraycopy(bytes, 18, this, 0, payloadLength)
            }
            bodyBuf.release()
            return MessagePackage(header, payload)
        }
    }

    /**
     * 解码并加入队列。
     */
    override fun decode(ctx: ChannelHandlerContext, inputBuf: ByteBuf, out: MutableList<Any>) {
        val mp = decodeMessage(inputBuf) ?: return
        out.add(mp)
    }
}
