/*
 * Immutable retry settings; by default retrying is off and the numbers are zero.
 */
package com.calnevio.socket.direct.bean

data class NSocketRetryConfig(
    val retry: Boolean = false,
    val retryMaxCount: Int = 0,
    val timeDiff: Int = 0,
    val foregroundEndless: Boolean = false
)
