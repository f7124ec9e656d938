/*
 * Single-method callback, implementable as a lambda, taking message payloads on the main thread.
 */
package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread
import com.calnevio.base.bean.MessagePayload

fun interface MessageSentBroadcast {
    /**
     * The vararg may be empty, so implementations must handle zero payloads.
     */
    @MainThread
    fun onMessagesSent(vararg messages: MessagePayload)
}
