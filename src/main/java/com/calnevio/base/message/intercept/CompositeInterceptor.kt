/*
 * Runs its registered interceptors in the order they were added and gathers every hooked and new
 * message row they return. The first interceptor that reports intercepted stops the chain, but the
 * rows from it and from the interceptors before it are still returned.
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
class CompositeInterceptor : MessageInterceptor {
    private val interceptors: MutableList<MessageInterceptor> by lazy {
        mutableListOf<MessageInterceptor>()
    }

    @WorkerThread
    override fun intercept(
        message: DecryptedMessageContent,
        mt: Mt,
        mid: Mid,
        qid: Qid
    ): MessageInterceptor.Hooked {
        val hookedList: MutableList<ConversationDatabase> = ArrayList()
        val newList: MutableList<ConversationDatabase> = ArrayList()
        for (interceptor in interceptors) {
            val hooked: MessageInterceptor.Hooked = interceptor.intercept(message, mt, mid, qid)
            if (!hooked.hookedMessageList.isNullOrEmpty()) {
                hookedList.addAll(hooked.hookedMessageList)
            }
            if (!hooked.newMessageList.isNullOrEmpty()) {
                newList.addAll(hooked.newMessageList)
            }
            // Returning here means later interceptors never see this message, while the lists
            // collected so far are kept.
            if (hooked.intercepted) {
                return MessageInterceptor.Hooked(true, hookedList, newList)
            }
        }
        return MessageInterceptor.Hooked(false, hookedList, newList)
    }

    fun addInterceptor(interceptor: MessageInterceptor) {
        // A repeated add is ignored, so an interceptor added twice still runs once per message.
        if (interceptors.contains(interceptor)) {
            return
        }
        interceptors.add(interceptor)
    }
}
