/*
 * Top-level helpers that turn ints and longs into bytes and back, format bytes as hex or debug
 * text, compare them as unsigned values, hash them with MD5 or xxHash, and scale dp and sp with
 * system display metrics. Byte order is big-endian unless a littleEndian flag is passed, and
 * intToBytes and longToBytes delegate to writeInt and writeLong. The readers handle short input in
 * different ways: the int readers throw IllegalArgumentException, while bytesToLongAt logs a
 * warning and returns -1. The only shared state is the two hex digit tables.
 */
@file:JvmName("ConvertKt")

package com.calnevio.utils.expand

import android.util.Log
import com.calnevio.logger.LogUtil
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import net.jpountz.xxhash.XXHashFactory

val ByteArray?.isNullOrEmpty: Boolean
    /**
     * The JvmName keeps this getter from clashing on the JVM with the isNullOrEmpty() function
     * further down, whose signature would otherwise be the same.
     */
    @JvmName("isNullOrEmptyValue") inline get() = (this == null || size == 0)

val Int.intToBytes: ByteArray
    inline get() = intToBytes()

/**
 * Reads 4 bytes from offset, for example [0, 0, 1, 2] gives 258 big-endian or 33619968
 * little-endian, and throws when the offset is negative or fewer than 4 bytes remain.
 */
fun ByteArray.readInt(offset: Int, littleEndian: Boolean = false): Int {
    if (offset < 0 || size < offset + 4) {
        throw IllegalArgumentException()
    }
    // wrap shares the array and sets the position to offset, so reading .int consumes exactly
    // those 4 bytes.
    val byteBuffer = ByteBuffer.wrap(this, offset, 4)
    if (littleEndian) {
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
    }
    return byteBuffer.int
}

inline fun ByteArray.readInt() = readInt(0)

// Int转byte
inline fun Int.intToBytes(): ByteArray {
    // Encodes big-endian, so 258 becomes [0, 0, 1, 2].
    return ByteArray(4).apply {
        writeInt(this, 0)
    }
}
inline fun ByteArray.bytesToInt(): Int = bytesToIntAt(0)
/**
 * Does the same as readInt, including the same bounds check and byte order handling.
 */
fun ByteArray.bytesToIntAt(offset: Int, littleEndian: Boolean = false): Int {
    if (offset < 0 || size < offset + 4) {
        throw IllegalArgumentException()
    }
    val bytes = ByteBuffer.wrap(this, offset, 4)
    if (littleEndian) {
        bytes.order(ByteOrder.LITTLE_ENDIAN)
    }
    return bytes.int
}

// Long转byte
inline fun Long.longToBytes(): ByteArray {
    return ByteArray(8).apply {
        writeLong(this, 0)
    }
}
/**
 * Writes the low 32 bits big-endian into a new 4-byte array starting at offset, so 0x100000102L
 * with offset 0 gives [0, 0, 1, 2].
 */
inline fun Long.lowIntToBytes(offset: Int): ByteArray {
    return ByteArray(4).apply {
        set(offset + 3, toByte())
        set(offset + 2, (this@lowIntToBytes shr 8).toByte())
        set(offset + 1, (this@lowIntToBytes shr 16).toByte())
        set(offset + 0, (this@lowIntToBytes shr 24).toByte())
    }
}
inline fun ByteArray.bytesToLong(): Long = bytesToLongAt(0)
/**
 * Short input logs a warning and returns -1 instead of throwing, and eight 0xFF bytes also decode
 * to -1.
 */
fun ByteArray.bytesToLongAt(offset: Int, littleEndian: Boolean = false): Long {
    if (offset < 0 || size < offset +8) {
        // The Throwable is never thrown and only captures the current stack trace for the log
        // text.
        LogUtil.logWarning(Log.getStackTraceString(Throwable("offset:$offset, size:$size")))
        return -1
    }
    val bytes = ByteBuffer.wrap(this, offset, 8)
    if (littleEndian) {
        bytes.order(ByteOrder.LITTLE_ENDIAN)
    }
    return bytes.long
}
/**
 * Masks each byte to 0..255 before shifting in Long, so [0xFF, 0xFF, 0xFF, 0xFF] gives 4294967295,
 * not -1. With no bounds check, a short array throws on indexing.
 */
inline fun ByteArray.bytesToUnsignedInt(offset: Int): Long {
    return ((this[offset + 0].toLong() and 0xFF shl 24) or
            (this[offset + 1].toLong() and 0xFF shl 16) or
            (this[offset + 2].toLong() and 0xFF shl 8) or
            (this[offset + 3].toLong() and 0xFF))
}

//byte[]复制前length个字节
fun ByteArray.takeBytes(length: Int): ByteArray {
    // A length above size makes arraycopy throw, and a negative length fails when the array is
    // created.
    val bytes = ByteArray(length)
    System.arraycopy(this, 0, bytes, 0, length)
    return bytes
}
//byte[]复制
fun ByteArray.cloneBytes(): ByteArray {
    // Returns a new array of the same length, so writes to it do not reach the receiver.
    val length = size
    val bytes = ByteArray(length)
    System.arraycopy(this, 0, bytes, 0, length)
    return bytes
}

//byte[]转Hex
fun ByteArray.toHexString(isUpperCase: Boolean = true): String {
    val digits = when {
        isUpperCase -> HEX_UPPER_DIGITS
        else -> HEX_LOWER_DIGITS
    }
    val byteLen = size
    if (byteLen <= 0) {
        return ""
    }
    // Each byte needs two hex digits, so shl 1 doubles the length.
    val charLen = byteLen shl 1
    val chars = CharArray(charLen)
    var index = 0
    for (i in 0 until byteLen) {
        // toInt sign-extends, so 0xAB becomes -85, shr 4 gives -6 and the mask leaves 10, which is
        // 'A', and the next line yields 'B'.
        chars[index++] = digits[this[i].toInt() shr 4 and 0x0f]
        chars[index++] = digits[this[i].toInt() and 0x0f]
    }
    return String(chars)
}
//byte[]转String
inline fun ByteArray?.bytesToDebugString(): String {
    // Null and empty input both give "[]".
    if (this == null || this.isEmpty()) {
        return "[]"
    }
    val stringBuilder = StringBuilder("[")
    (0..size-1).forEach { index ->
        val value = this[index].toInt() and 0xFF
        // Values print unsigned, so bytes -1 and 2 give "[255, 2]", and the last element closes
        // the bracket.
        if (index < size - 1) {
            stringBuilder.append("$value, ")
        } else {
            stringBuilder.append("$value]")
        }
    }
    return stringBuilder.toString()
}
//Int 转 addFlag
inline fun Int.lowHalfWithFlag(): Int {
    // Keeps the low 16 bits and sets bit 16, so 0xABCD1234 gives 0x11234.
    return (this and 0xFFFF) or 0x10000
}
//short
inline val Int.highHalf: Int get() = this ushr 16
//short
inline val Int.lowHalf: Int get() = this and 0xFFFF
//interger
inline val Long.unsignedLowInt: Long get() = this and 0xFFFF_FFFFL
//interger
inline val Long.highIntOfLong: Long get() = this ushr 32
//DP 转 PX
inline val Float.dpToPx: Float
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP, this, android.content.res.Resources.getSystem().displayMetrics
    )

/**
 * toInt truncates toward zero, so 1.5 px becomes 1.
 */
inline  val Int.dpToPxInt: Int
    get() = android.util.TypedValue.applyDimension(
        android.util.TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), android.content.res.Resources.getSystem().displayMetrics
    ).toInt()

inline  val Float.spToPx get() = android.util.TypedValue.applyDimension(
    android.util.TypedValue.COMPLEX_UNIT_SP, this, android.content.res.Resources.getSystem().displayMetrics)

inline  val Int.spToPxInt get() = android.util.TypedValue.applyDimension(
    android.util.TypedValue.COMPLEX_UNIT_SP, this.toFloat(), android.content.res.Resources.getSystem().displayMetrics).toInt()
/**
 * Get the xxHash32 value of bytearray.
 * @param seed The seed of the hash
 */
@Throws(IOException::class)
inline fun ByteArray.xxHash32(seed:Int = -0x68B84D74): Int {
    // Feeds the array in 32-byte chunks until read returns -1, and the streaming hash gives the
    // same value as hashing the whole array with that seed.
    val xxHashFactory = XXHashFactory.fastestInstance()
    val inputStream = ByteArrayInputStream(this)
    val hash32 = xxHashFactory.newStreamingHash32(seed)
    val buffer = ByteArray(32)
    while (true) {
        val len = inputStream.read(buffer)
        if (len == -1) {
            break
        }
        hash32.update(buffer, 0, len)
    }
   return hash32.value
}
/**
 * Get the xxHash64 value of bytearray.
 * @param seed The seed of the hash
 */
@Throws(IOException::class)
inline fun ByteArray.xxHash64(seed: Long = -0x68B84D74): Long {
    // Works like xxHash32 but with a 64-bit hash and 64-byte chunks.
    val xxHashFactory = XXHashFactory.fastestInstance()
    val inputStream = ByteArrayInputStream(this)
    val hash64 = xxHashFactory.newStreamingHash64(seed)
    val buffer = ByteArray(64)
    while (true) {
        val len = inputStream.read(buffer)
        if (len == -1) {
            break
        }
        hash64.update(buffer, 0, len)
    }
    return hash64.value
}
/**
 * Function form of the property above, and both are true for null or zero length.
 */
inline fun ByteArray?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

// MD5
fun ByteArray.md5(): ByteArray {
    // Empty input gives an empty array, and any other input gives the 16-byte MD5 digest.
    if (this.isEmpty()) {
        return emptyBytes()
    }
    return try {
        MessageDigest.getInstance("MD5").run {
            //通知摘要数据源
            update(this@md5)
            //完成md5
            digest()
        }
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace() //不会发生
        // The fallback result is the same empty array returned for empty input.
        emptyBytes()
    }
}

/**
 * The salt is appended after the receiver, so "a" with salt "b" hashes "ab", and an empty receiver
 * returns empty even when a salt is given.
 */
fun String.md5WithSalt(salt: String? = null): ByteArray {
    if (this.isEmpty()) {
        return emptyBytes()
    }
    return when {
        salt == null -> this.toByteArray().md5()
        else -> "$this$salt".toByteArray().md5()
    }
}

/**
 * Returns 32 uppercase hex characters, or "" for an empty receiver.
 */
fun String.md5HexWithSalt(salt: String? = null): String {
    if (this.isEmpty()) {
        return ""
    }
    return when {
        salt == null -> this.toByteArray().md5().toHexString()
        else -> "$this$salt".toByteArray().md5().toHexString()
    }
}

//byte[] 比较大小
inline fun ByteArray.compareBytes(other: ByteArray): Int {
    // Equal content returns 0 before any byte-by-byte scan.
    if (this.contentEquals(other)) {
        return 0
    }
    val length1: Int = size
    val length2: Int = other.size

    var index = 0
    var index2 = 0

    // Compares bytes as unsigned values in order, so [0x01] against [0xFF] gives -254. When one
    // array is a prefix of the other, the length difference decides, so [1] against [1, 2] gives
    // -1.
    while(index < length1 && index2 < length2) {
        val srcEach: Int = ((this[index]).toInt() and 0xFF)
        val otherEach: Int = ((other[index2]).toInt() and 0xFF)
        if (srcEach != otherEach) {
            return srcEach - otherEach
        }
        index++
        index2++
    }
    return length1 - length2
}
/**
 * Big-endian puts the most significant byte at offset. toByte keeps only the low 8 bits, and
 * offset + 3 must lie inside the array.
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
 * Uses the same layout as writeInt across 8 bytes, so offset + 7 must lie inside the array.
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
/**
 * Each call allocates a new zero-length array.
 */
fun emptyBytes(): ByteArray {
    return byteArrayOf()
}

/**
 * Both tables are indexed by a nibble value from 0 to 15.
 */
private const val HEX_UPPER_DIGITS = "0123456789ABCDEF"
private const val HEX_LOWER_DIGITS = "0123456789abcdef"

/**
 * Names some callers use for the helpers above.
 */
fun emptyByteArray(): ByteArray = emptyBytes()

/**
 * Returns true for null or a zero-length array.
 */
fun ByteArray?.isEmptyBytes(): Boolean = isNullOrEmpty()

fun isBytesEmpty(bytes: ByteArray?): Boolean = bytes.isNullOrEmpty()

fun ByteArray.copyBytes(): ByteArray = cloneBytes()

/**
 * Keeps the low 32 bits as a non-negative value, so -1L gives 4294967295.
 */
fun Long.toUnsignedInt(): Long = unsignedLowInt

/**
 * The logical shift fills with zeros, so -1L gives 4294967295, not -1.
 */
fun Long.high32(): Long = highIntOfLong

/**
 * The low 16 bits of an Int as an unsigned value.
 */
fun toUnsignedShort(value: Int): Int = value and 0xFFFF
