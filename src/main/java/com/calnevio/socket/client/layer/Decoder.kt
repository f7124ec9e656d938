/*
 * Splits the inbound byte stream into MessagePackage frames. Each frame is a 4-byte unsigned
 * length followed by that many bytes: the first 18 are the header and the rest are the body.
 * Netty's ByteToMessageDecoder calls decode repeatedly. A null from readPackage means the frame is
 * still incomplete, so nothing is emitted and more input is awaited.
 */
package com.calnevio.socket.client.layer

import io.netty.buffer.ByteBuf
import io.netty.channel.ChannelHandlerContext
import io.netty.handler.codec.ByteToMessageDecoder
import io.netty.handler.codec.CorruptedFrameException

class Decoder : ByteToMessageDecoder() {

    override fun decode(ctx: ChannelHandlerContext, inputBuf: ByteBuf, out: MutableList<Any>) {
        val mp = readPackage(inputBuf) ?: return
        out.add(mp)
    }

    companion object {
        @JvmStatic
        fun readPackage(inputBuf: ByteBuf): Message.MessagePackage? {
            if (!inputBuf.isReadable(4)) {
                return null
            }
            inputBuf.markReaderIndex()

            // length
            val rawLength = inputBuf.readUnsignedInt()
            // the frame must at least hold the 18 byte header and fit into an array
            if (rawLength < 18L || rawLength > Int.MAX_VALUE.toLong()) {
                // Dropping every buffered byte keeps the bad data from being decoded again, and
                // the exception reaches NettyClientHandler.exceptionCaught.
                inputBuf.skipBytes(inputBuf.readableBytes())
                throw CorruptedFrameException("invalid frame length: $rawLength")
            }
            val length = rawLength.toInt()
            // Example: a length of 30 needs 30 more readable bytes. With fewer, the reader index
            // goes back before the prefix so the whole frame is read again later.
            if (!inputBuf.isReadable(length)) {
                inputBuf.resetReaderIndex()
                return null
            }
            val bodyByteBuf = inputBuf.readBytes(length)
            val readableBytes = bodyByteBuf.readableBytes()
            // The backing array is used directly only when it covers exactly this frame; otherwise
            // the bytes are copied into a new array.
            val bytes: ByteArray = if (bodyByteBuf.hasArray() && bodyByteBuf.arrayOffset() == 0 &&
                bodyByteBuf.readerIndex() == 0 && bodyByteBuf.array().size == readableBytes) {
                bodyByteBuf.array()
            } else {
                ByteArray(readableBytes).also {
                    bodyByteBuf.getBytes(bodyByteBuf.readerIndex(), it, 0, readableBytes)
                }
            }
            // readBytes returned a new buffer owned by this method, so it is released here.
            bodyByteBuf.release()
            val header = Message.Header.parse(bytes)
            if (header == null) {
                inputBuf.resetReaderIndex()
                return null
            }
            // the header takes the first 18 bytes of the frame
            val body = ByteArray(length - 18)
            System.arraycopy(bytes, 18, body, 0, body.size)
            return Message.MessagePackage(header, body)
        }
    }
}
