/*
 * Immutable retry settings; every field defaults to off or zero.
 */
package com.calnevio.socket.client.layer

data class SocketRetryConfig(
        val retry: Boolean = false,
        val retryMaxCount: Int = 0,
        val timeDiff: Int = 0,
        val foregroundEndless: Boolean = false
)
