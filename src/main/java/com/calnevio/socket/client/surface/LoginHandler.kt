/*
 * Lets outside code take part in login through handleLogin. Handler pairs each handler with a
 * priority so handlers can be ordered.
 */
package com.calnevio.socket.client.surface

import com.google.protobuf.MessageLite

/**
 *desc   : 登录操作处理.
 */
interface LoginHandler {
    fun handleLogin(response: MessageLite?, extra: Any?): Boolean
    class Handler(private val priority: Int, val handler: LoginHandler) : Comparable<Handler> {
        /**
         * 定制比较大小。
         *
         * @param other
         */
        override fun compareTo(other: Handler): Int {
            // Orders by priority alone, ascending, so priority 1 sorts before 5. Because equals
            // and hashCode also include the wrapped handler, two Handlers with equal priority
            // compare as 0 yet are unequal.
            return this.priority.compareTo(other.priority)
        }

        override fun toString(): String {
            return "Handler(priority=$priority, handler=$handler)"
        }

        override fun hashCode(): Int {
            var result = priority
            result = 31 * result + handler.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Handler) return false
            if (priority != other.priority) return false
            if (handler != other.handler) return false
            return true
        }
    }

    companion object {
        fun create(priority: Int, handler: LoginHandler): Handler {
            return Handler(priority,handler)
        }
    }

}
