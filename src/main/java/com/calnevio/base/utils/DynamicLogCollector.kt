package com.calnevio.base.utils

import com.dorlarix.basic.utils.BatFileLogger

/**
 * Switches the encrypted message log on and off. BatFileLogger writes only while it holds a key,
 * so the key staged by setKey takes effect on flush, and init leaves the logger without one.
 */
object DynamicLogCollector {

    /** Whether the server has handed out a log key, stored by the login config. */
    val isEnabled: Boolean get() = SpHoldHelper.getFileKey().isNotEmpty()

    private var key = byteArrayOf()
    private var version = 0L

    /** Logging stays off: BatFileLogger is left without a key. */
    fun init() {
        setKey(byteArrayOf(), 0L)
        flush()
    }

    fun setKey(key: ByteArray, version: Long) {
        this.key = key
        this.version = version
    }

    /** Hands the key and version of setKey to BatFileLogger. */
    fun flush() {
        BatFileLogger.publicKey = key
        BatFileLogger.sessionId = version
    }
}
