/*
 * Byte helpers: they write Int and Long values into arrays in big- or little-endian order, read an
 * Int back through ByteBuffer, hex-encode byte arrays, and mask values to unsigned widths.
 */
package com.calnevio.utils.expand

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * True for a null or a zero-length array.
 */
val ByteArray?.isNullOrEmpty: Boolean inline get() = (this == null || size == 0)

/**
 * Each read allocates a new zero-length array.
 */
inline val empty: ByteArray get() = ByteArray(0)

fun ByteArray.copyOf(): ByteArray {
    val size = size
    val bytes = ByteArray(size)
    System.arraycopy(this, 0, bytes, 0, size)
    return bytes
}

/**
 * Big-endian: 258 gives 00 00 01 02.
 */
val Int.intToBytes: ByteArray
    inline get() {
        val bytes = ByteArray(4)
        writeInt(bytes, 0)
        return bytes
    }

/**
 * Keeps the low 16 bits: -1 gives 65535.
 */
val Int.unsignedShort: Int inline get() = this and 65535

/**
 * Keeps the low 32 bits: -1L gives 4294967295.
 */
val Long.unsignedInt: Long inline get() = this and 4294967295

/**
 * ushr fills with zeros, so -1L gives 4294967295 rather than -1.
 */
val Long.high32: Long inline get() = this ushr 32

private val upperHexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F'
)

private val lowerHexDigits = charArrayOf(
        '0', '1', '2', '3', '4', '5',
        '6', '7', '8', '9', 'a', 'b',
        'c', 'd', 'e', 'f'
)

/**
 * Writes four bytes at offset with no bounds check, so an array shorter than offset + 4 throws.
 * Example: 0x01020304 gives 01 02 03 04 big-endian and 04 03 02 01 little-endian.
 */
fun Int.writeInt(bytes: ByteArray, offset: Int, littleEndian: Boolean = false) {
    if (!littleEndian) {
        bytes[offset + 3] = toByte()
        bytes[offset + 2] = (this shr 8).toByte()
        bytes[offset + 1] = (this shr 16).toByte()
        bytes[offset] = (this shr 24).toByte()
    } else {
        bytes[offset] = toByte()
        bytes[offset + 1] = (this shr 8).toByte()
        bytes[offset + 2] = (this shr 16).toByte()
        bytes[offset + 3] = (this shr 24).toByte()
    }
}

/**
 * Same scheme as writeInt over eight bytes, taking each byte from a shift in steps of 8 bits from
 * 0 to 56.
 */
fun Long.writeLong(bytes: ByteArray, offset: Int, littleEndian: Boolean = false) {
    if (!littleEndian) {
        bytes[offset + 7] = toByte()
        bytes[offset + 6] = (this shr 8).toByte()
        bytes[offset + 5] = (this shr 16).toByte()
        bytes[offset + 4] = (this shr 24).toByte()
        bytes[offset + 3] = (this shr 32).toByte()
        bytes[offset + 2] = (this shr 40).toByte()
        bytes[offset + 1] = (this shr 48).toByte()
        bytes[offset] = (this shr 56).toByte()
    } else {
        bytes[offset] = toByte()
        bytes[offset + 1] = (this shr 8).toByte()
        bytes[offset + 2] = (this shr 16).toByte()
        bytes[offset + 3] = (this shr 24).toByte()
        bytes[offset + 4] = (this shr 32).toByte()
        bytes[offset + 5] = (this shr 40).toByte()
        bytes[offset + 6] = (this shr 48).toByte()
        bytes[offset + 7] = (this shr 56).toByte()
    }
}

fun Long.longToBytes(): ByteArray{
    val bytes = ByteArray(8)
    writeLong(bytes,0)
    return bytes
}

/**
 * Each byte becomes two digits, high nibble first. Masking with 15 undoes sign extension: byte -1
 * becomes int -1, and both shr 4 and 15 and plain and 15 give 15, so it prints "FF" or "ff".
 */
fun ByteArray.toHexString(isUpperCase: Boolean): String {
    val digits = if(isUpperCase) upperHexDigits else lowerHexDigits
    val len = size
    if (len <= 0) {
        return ""
    }
    val ret = CharArray(len shl 1)
    var i = 0
    var j = 0
    while (i < len) {
        ret[j++] = digits[get(i).toInt() shr 4 and 15]
        ret[j++] = digits[get(i).toInt() and 15]
        i++
    }
    return String(ret)
}


/**
 * ByteBuffer is big-endian by default. Example: bytes 00 00 01 00 read as 256, or as 65536 when
 * littleEndian is true.
 */
fun ByteArray.readInt(offset: Int, littleEndian: Boolean = false): Int {
    // A negative offset, or fewer than four bytes after it, throws an IllegalArgumentException
    // with no message.
    if (offset < 0 || size < offset + 4) {
        throw IllegalArgumentException()
    }
    val byteBuffer = ByteBuffer.wrap(this, offset, 4)
    if (littleEndian) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
    }
    return byteBuffer.int
}

/**
 * Reads the first four bytes in big-endian order.
 */
inline fun ByteArray.readInt() = readInt(0)
