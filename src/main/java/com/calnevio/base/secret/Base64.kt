package com.calnevio.base.secret

/**
 * Standard Base64 (padded) of the identity keys kept in preferences and in the identity tables.
 */
object Base64 {

    fun encodeBytes(bytes: ByteArray): String = java.util.Base64.getEncoder().encodeToString(bytes)

    fun decode(text: String): ByteArray = java.util.Base64.getDecoder().decode(text)
}
