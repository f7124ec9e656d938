/*
 * Converts between byte arrays and non-negative BigIntegers for the SRP code, and prints byte
 * arrays as unsigned decimal lists.
 */
package com.calnevio.srp.sdk

import java.math.BigInteger

/** 以无符号十进制格式打印字节数组。 */
fun ByteArray?.toUnsignedString(): String {
    if (this == null || this.isEmpty()) {
        return "[]"
    }
    return buildString {
        append('[')
        this@toUnsignedString.forEachIndexed { index, byte ->
            val value = byte.toInt() and 0xFF
            if (index < this@toUnsignedString.size - 1) {
                append("$value, ")
            } else {
                append("$value]")
            }
        }
    }
}

/** 将字节数组解释为无符号大整数。 */
fun ByteArray.toUnsignedBigInteger(): BigInteger = BigInteger(1, this)

/** 将字节数组解释为正的大整数，同 [toUnsignedBigInteger]。 */
fun ByteArray.toPositiveBigInteger(): BigInteger = toUnsignedBigInteger()

/** 将大整数转换为去除符号位的字节数组。 */
fun BigInteger.toTrimmedUnsignedBytes(): ByteArray {
    val bytes = toByteArray()
    // toByteArray adds a zero sign byte when the top bit is set: 255 gives [0x00, 0xFF], trimmed
    // to [0xFF]; zero gives [0x00], trimmed to an empty array.
    return if (bytes[0].toInt() == 0) bytes.copyOfRange(1, bytes.size) else bytes
}

/** 将大整数转换为无符号字节数组，同 [toTrimmedUnsignedBytes]。 */
fun BigInteger.toUnsignedBytes(): ByteArray = toTrimmedUnsignedBytes()

/** 将大整数转换为无符号字节数组，同 [toTrimmedUnsignedBytes]。 */
fun BigInteger.toUnsignedByteArray(): ByteArray = toTrimmedUnsignedBytes()
