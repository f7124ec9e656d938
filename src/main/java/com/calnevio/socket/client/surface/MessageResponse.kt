/*
 * Carries one server reply: a code, a message, an optional decoded protobuf payload, an optional
 * deferred for a following reply, and an opaque extra value. The companion factories build error
 * replies with no payload and no follow-up deferred.
 */
package com.calnevio.socket.client.surface

import com.google.protobuf.MessageLite
import kotlinx.coroutines.Deferred

data class MessageResponse<T : MessageLite>(val code: Long,
                                            val msg: String,
                                            val data: T?,
                                            val nextDeferred: Deferred<MessageResponse<T>>? = null,
                                            val extra: Any? = null
) {
    companion object {
        @JvmStatic
        fun <T : MessageLite> create(code: Long,
                                     error: String
        ): MessageResponse<T> {
            // Passes a null extra, so both overloads build the same payload-free shape.
            return create(code, error, null)
        }

        @JvmStatic
        fun <T : MessageLite> create(code: Long,
                                     error: String,
                                     extra: Any?
        ): MessageResponse<T> {
            return MessageResponse(
                code,
                error,
                null,
                null,
                extra
            )
        }
    }
}
