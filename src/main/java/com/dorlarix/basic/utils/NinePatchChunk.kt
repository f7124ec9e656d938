/*
 * Parses a serialized nine-patch chunk byte array, in the device's native byte order, into x and y
 * divisor arrays, a colors array and a padding rectangle; the companion's parse reads header
 * counts first, sizes the arrays from them, validates the divisor counts, then fills the padding
 * and arrays in sequence.
 */
package com.dorlarix.basic.utils

import android.graphics.Rect
import java.nio.ByteBuffer
import java.nio.ByteOrder

class NinePatchChunk {
    var xDivs: IntArray? = null
    var yDivs: IntArray? = null
    var colors: IntArray? = null
    val padding = Rect()

    companion object {
        // Returns null when the first byte is zero; the three counts are signed bytes, so a value
        // above 127 becomes negative and IntArray throws, and too short data makes ByteBuffer
        // throw BufferUnderflowException.
        fun parse(data: ByteArray): NinePatchChunk? {
            val buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder())

            val wasSerialized = buffer.get() != 0.toByte()
            if (!wasSerialized) return null

            val chunk = NinePatchChunk()

            val numXDivs = buffer.get().toInt()
            val xDivs = IntArray(numXDivs)
            val numYDivs = buffer.get().toInt()
            val yDivs = IntArray(numYDivs)
            val numColors = buffer.get().toInt()
            val colors = IntArray(numColors)

            chunk.xDivs = xDivs
            chunk.yDivs = yDivs
            chunk.colors = colors
            // Runs after allocation, so a throw here discards the partly built chunk before it is
            // returned.
            validateDivisor(numXDivs)
            validateDivisor(numYDivs)

            // These two ints are read only to move the position past them.
            buffer.int
            buffer.int

            chunk.padding.left = buffer.int
            chunk.padding.right = buffer.int
            chunk.padding.top = buffer.int
            chunk.padding.bottom = buffer.int

            buffer.int
            readInts(xDivs, buffer)
            readInts(yDivs, buffer)
            readInts(colors, buffer)

            return chunk
        }

        private fun validateDivisor(n: Int) {
            // Example: n = 4 passes, n = 3 fails because 3 and 1 is 1, and n = 0 fails.
            if (n == 0 || n and 0x01 != 0) throw RuntimeException("invalid nine-patch: $n")
        }

        private fun readInts(ints: IntArray, buffer: ByteBuffer) {
            // Each read advances the buffer by four bytes, filling slots in index order.
            ints.forEachIndexed { index, _ ->
                ints[index] = buffer.int
            }
        }
    }
}
