/*
 * Defines the contract for handlers that inspect a decrypted message on a worker thread. Each
 * handler reports through Hooked whether the message is consumed and which rows it yields.
 */
package com.calnevio.base.message.intercept

import androidx.annotation.WorkerThread
import com.calnevio.base.bean.DecryptedMessageContent
import com.calnevio.base.message.ConversationDatabase
import com.dorlarix.basic.utils.Mid
import com.dorlarix.basic.utils.Mt
import com.dorlarix.basic.utils.Qid

/**
 * 消息拦截器
 */
interface MessageInterceptor {
    /**
     * @param message 解密后的消息
     * @param mt 消息的类型
     * @param qid 消息会话id
     * @return 拦截结果
     */
    @WorkerThread
    fun intercept(
        message: DecryptedMessageContent,
        mt: Mt,
        mid: Mid,
        qid: Qid
    ): Hooked

    /**
     * This is the pass-through result: not intercepted, with no lists.
     */
    fun defaultHooked(): Hooked {
        return Hooked.ofIntercepted(false)
    }

    /**
     * Either list may be null, and CompositeInterceptor skips null or empty lists when merging.
     * The send-status event branch sets interceptAllDispose to true.
     */
    data class Hooked(
        val intercepted: Boolean,//是否拦截
        val hookedMessageList: List<ConversationDatabase>? = null,
        val newMessageList: List<ConversationDatabase>? = null,
        val interceptAllDispose: Boolean = false,
    ) {
        companion object {
            fun ofIntercepted(intercepted: Boolean): Hooked {
                return Hooked(intercepted)
            }
        }
    }
}
