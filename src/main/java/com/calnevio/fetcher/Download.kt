package com.calnevio.fetcher

import com.calnevio.fetcher.enums.EnqueueAction
import com.calnevio.fetcher.enums.Errors
import com.calnevio.fetcher.enums.NetworkType
import com.calnevio.fetcher.enums.Priority
import com.calnevio.fetcher.enums.Status
import com.calnevio.fetcher.util.defaultNoError
import com.calnevio.fetcher.util.defaultStatus

/**
 * The state of one download as the fetcher reports it; listeners get a copy taken at the event.
 */
abstract class Download {
    var id: Int = 0
    var namespace: String = ""
    var url: String = ""
    var file: String = ""
    var group: Int = 0
    var priority: Priority = Priority.NORMAL
    var headers: Map<String, String> = emptyMap()
    var downloaded: Long = 0L
    /** The length of the file in bytes, -1 while unknown. */
    var total: Long = -1L
    var status: Status = defaultStatus
    var networkType: NetworkType = NetworkType.ALL
    var error: Errors = defaultNoError
    var created: Long = 0L
    var tag: String? = null
    var enqueueAction: EnqueueAction = EnqueueAction.REPLACE_EXISTING
    var identifier: Long = 0L
    var downloadOnEnqueue: Boolean = true
    var extras: Map<String, String> = emptyMap()
    var autoRetryMaxAttempts: Int = 0
    var autoRetryAttempts: Int = 0

    /**
     * Percent done, 0 to 100; -1 while the total length is unknown.
     */
    val progress: Int
        get() = if (total < 1) -1 else (downloaded * 100 / total).toInt()
}
