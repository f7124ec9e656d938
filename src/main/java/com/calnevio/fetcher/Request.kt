package com.calnevio.fetcher

import com.calnevio.fetcher.core.getUniqueId
import com.calnevio.fetcher.enums.EnqueueAction
import com.calnevio.fetcher.enums.NetworkType
import com.calnevio.fetcher.enums.Priority

/**
 * Asks for the body at [url] to be saved to the local path [file], with [headers] sent along.
 * The id comes from url and file, so the same pair always gives the same id.
 */
class Request(val url: String, val file: String) {
    val id: Int = getUniqueId(url, file)
    val headers: MutableMap<String, String> = mutableMapOf()
    val priority = Priority.NORMAL
    val groupId = 0
    val networkType = NetworkType.ALL
    val tag: String? = null
    val enqueueAction = EnqueueAction.REPLACE_EXISTING
    val identifier = 0L
    val downloadOnEnqueue = true
    val extras: Map<String, String> = emptyMap()
    val autoRetryMaxAttempts = 0

    fun addHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }
}
