/*
 * Declares a single-method callback that is handed an expired ExpiringTask.
 */
package com.calnevio.conversation.conversation.period

/**
 * 阅后即焚的过期监听
 */
interface ExpireListener {
    /**
     * Receives the whole task object, whereas BurnExpireListener receives a type and two ids.
     */
    fun onExpire(task: ExpiringTask)
}
