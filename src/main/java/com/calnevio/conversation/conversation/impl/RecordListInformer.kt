package com.calnevio.conversation.conversation.impl

import androidx.annotation.MainThread

/**
 * Notifies the conversation list of changes; every call must be made on the main thread.
 */
interface RecordListInformer {

    @MainThread
    fun refreshAll()

    @MainThread
    fun updateUnreadCount(unreadCount: Int, muteUnreadCount: Int)

    @MainThread
    fun addConversation(position: Int, scroll: Boolean = false)

    @MainThread
    fun updateItemAt(position: Int)

    @MainThread
    fun removeItemAt(position: Int)

    @MainThread
    fun moveConversation(oldPosition: Int, newPosition: Int, scroll: Boolean)
}
