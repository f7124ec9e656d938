package com.calnevio.conversation.conversation.period

/**
 * 阅后即焚过期的
 */
interface BurnExpireListener {
    /**
     * 阅后即焚过期的
     */
    fun onBurnExpire(type: Int, conversationId: Long, messageId: Long)
}
