package com.dorlarix.basic.utils

import java.security.MessageDigest

/**
 * SHA digests as lowercase hex text.
 */
object ShaEncryUtils {

    /**
     * The UTF-8 bytes of [text] hashed with [algorithm] ("SHA-1", "SHA-256", ...), two hex digits
     * a byte.
     */
    fun shaEncry(text: String, algorithm: String): String {
        return MessageDigest.getInstance(algorithm).digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }
    }
}
