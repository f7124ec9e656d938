package com.calnevio.base.utils

import com.calnevio.base.http.repository.QrCodeRepository
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import java.util.concurrent.ConcurrentHashMap

/**
 * The server's signing public keys (Base64 X.509), fetched by name once and then kept in memory.
 */
object ServiceKeyUtil {

    private val keys = ConcurrentHashMap<String, String>()

    /** Hands callback the key called name on the main thread, or "" when it cannot be had. */
    fun obtainServiceSignPubKey(name: String, callback: (String) -> Unit) {
        keys[name]?.let { return callback(it) }
        CoroutineTaskHelper.runIoThreadTryCatch({
            val response = QrCodeRepository().obtainServicePubKey(name)
            val key = if (response.successExt()) response.body?.key.orEmpty() else ""
            if (key.isNotEmpty()) keys[name] = key
            CoroutineTaskHelper.switchMain { callback(key) }
        }, { _: Throwable -> CoroutineTaskHelper.switchMain { callback("") } })
    }
}
