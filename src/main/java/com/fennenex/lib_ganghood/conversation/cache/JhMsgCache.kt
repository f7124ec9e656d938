/*
 * Holds chat messages in memory only while the conversation screen is not open, keeping the 200
 * newest. Callers on any thread add messages, read a copied snapshot or clear the buffer, all
 * under the list's own lock.
 */
package com.fennenex.lib_ganghood.conversation.cache

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.ui.GHConversationActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * 用于缓存聊天消息
 */
object JhMsgCache {
    private val msgCache: MutableList<NMessageContent> by lazy { mutableListOf() }
    private const val maxCacheSize = 200

    /**
     * 有可能是多线程同时拿到消息，因此会有多线程更新消息的情况
     */
    fun addMessages(vararg msg: NMessageContent) {
        // 会话页面已打开时不缓存
        if (ActivityUtils.getActivityList().map { it.localClassName }
                .contains(GHConversationActivity::class.java.name)) {
            return
        }
        if (msg.isEmpty()) return

        synchronized(msgCache) {
            msg.forEach {
                // When the list is full, each incoming message first evicts the oldest one. Adding
                // 5 messages to a full list of 200 drops the first 5 and leaves the size at 200.
                if (msgCache.size >= maxCacheSize) {
                    msgCache.removeFirst()
                }
                msgCache.add(it)
            }
        }
    }

    fun clearMessages() {
        synchronized(msgCache) {
            msgCache.clear()
        }
    }

    fun getMessages(): List<NMessageContent> {
        synchronized(msgCache) {
            if (msgCache.isNotEmpty()) {
                // Returns a new list so callers can iterate it while other threads keep adding.
                return mutableListOf<NMessageContent>().apply { addAll(msgCache) }
            }
        }
        return mutableListOf()
    }
}
