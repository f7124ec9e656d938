/*
 * Declares login handlers, plus a wrapper that sorts them by ascending priority.
 */
package com.calnevio.socket.direct.surface

/**
 * 登录处理器。
 */
interface NLoginHandler {
    /**
     * 带优先级的登录处理器，按优先级排序。
     */
    data class Handler(val priority: Int, val handler: NLoginHandler): Comparable<Handler> {
        override fun compareTo(other: Handler): Int {
            // For example, priority 1 sorts before priority 5.
            return priority.compareTo(other.priority)
        }
    }

}
