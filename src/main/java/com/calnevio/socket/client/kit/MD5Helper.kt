/*
 * Hashes a string or a byte array with MD5 and returns the digest as a hex string, with uppercase
 * as the default.
 */
package com.calnevio.socket.client.kit

import com.calnevio.utils.expand.toHexString
import com.calnevio.utils.expand.tryOr
import java.security.MessageDigest

object MD5Helper {


    @JvmStatic
    @JvmOverloads
    fun md5(str: String, lower: Boolean = false): String {
        // Any exception in the block goes to tryOr with "" as its fallback value.
        return tryOr("") {
            val gen: MessageDigest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray() encodes the string as UTF-8.
            val digest: ByteArray = gen.digest(str.toByteArray())
            // The flag is inverted, so the default call with lower=false passes true.
            digest.toHexString(!lower)
        }
    }


    @JvmStatic
    @JvmOverloads
    fun md5Bytes(bs: ByteArray, lower: Boolean = false): String {
        return tryOr("") {
            val gen = MessageDigest.getInstance("MD5")
            val digest: ByteArray = gen.digest(bs)
            digest.toHexString(!lower)
        }
    }


}

/**
 * MD5 of this string, as [MD5Helper.md5] gives it.
 */
fun String.md5(): String = MD5Helper.md5(this)
