/*
 * Hands the pending query list to ConversationRemoteApi.queryNews and suspends until it returns.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.remote.ConversationRemoteApi

object RefreshWaitQueryCoroutine {

    suspend fun run(newsWaitQueryList: ArrayList<*>) {
        ConversationRemoteApi.queryNews(newsWaitQueryList)
    }

}
