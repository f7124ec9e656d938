/*
 * Decodes a serialized nine-patch chunk byte array into padding, x and y divider positions and
 * colors. parse reads three counts, skips and reads fixed int fields, then fills each array with
 * readInts, so the read order must match the byte layout.
 */
package com.calnevio.base.utils

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchChunk {
    val padding = Rect()
    var xDivs: IntArray? = null
    var yDivs: IntArray? = null
    var colors: IntArray? = null

    companion object {

        const val PATCH_FLAG_UNSET = 0
        const val PATCH_FLAG_SET = 1

        fun parse(data: ByteArray): NinePatchChunk? {
            val byteBuffer: ByteBuffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())
            val wasDeserialized = byteBuffer.get()
            // A first byte of zero makes parse return null before anything else is read.
            if (wasDeserialized.toInt() == 0) {
                return null
            }
            val chunk = NinePatchChunk()
            val divX = byteBuffer.get()
            val divYLength = byteBuffer.get()
            val colorsLength = byteBuffer.get()
            // The first count sizes xDivs, the second yDivs and the third colors; each count is
            // one signed byte.
            val divY = IntArray(divX.toInt())
            val divXLength = IntArray(divYLength.toInt())
            val color = IntArray(colorsLength.toInt())
            chunk.xDivs = divY
            chunk.yDivs = divXLength
            chunk.colors = color
            // Both divider arrays must have an even, non-zero size, e.g. 4 passes while 0 or 3
            // throws; colors is not checked.
            checkLength(divY.size)
            checkLength(divXLength.size)
            // These two ints, and the one after padding, are read only to move the buffer position
            // forward.
            byteBuffer.int
            byteBuffer.int
            chunk.padding.left = byteBuffer.int
            chunk.padding.right = byteBuffer.int
            chunk.padding.top = byteBuffer.int
            chunk.padding.bottom = byteBuffer.int
            byteBuffer.int
            readInts(divY, byteBuffer)
            readInts(divXLength, byteBuffer)
            readInts(color, byteBuffer)
            return chunk
        }

        private fun checkLength(length: Int) {
            if (length == 0 || length and 0x01 != 0) {
                throw RuntimeException("invalid nine-patch: $length")
            }
        }

        private fun readInts(dest: IntArray, buffer: ByteBuffer) {
            for (i in dest.indices) {
                dest[i] = buffer.int
            }
        }
    }
}
