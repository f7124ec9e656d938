/*
 * Deletes one conversation, found by qid, from the in-memory list, the list table and its type's
 * own stored data. Counters are adjusted first, while the bean is still in conversations. Storage
 * is deleted next. Last, the entry is removed on the main context, so the listener is told the
 * same index that was looked up.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.broadcast.BroadcastManager
import com.calnevio.base.conversation.ConversationIdResolver
import com.calnevio.base.database.AppDatabaseHolder
import com.calnevio.base.database.DatabaseCleaner
import com.calnevio.base.database.DatabaseHolder
import com.calnevio.base.utils.ConversationHelper

suspend fun HistoryViewModel.deleteRecord(qid: Long) {
    val conversationBean = ConversationIdResolver.resolve(qid)
    val index = indexOfQid(qid)

    // Only a non-negative index changes topCount or the unread total; otherwise both are left as
    // they are.
    if (index >= 0) {
        val bean = conversations[index]
        if (bean.isTop()) {
            topCount--
        }
        if (bean.unreadCount > 0) {
            BroadcastManager.getInstance().removeUnreadCount(bean.unreadCount)
        }
    }
    // The list-table row is deleted whether or not the qid was found in memory.
    listDaoOf.deleteByQid(qid)

    // Chat types clear the whole conversation. Other types choose a store by category, and a type
    // matching none deletes nothing further.
    when {
        !ConversationHelper.isChatType(conversationBean.type) -> {
            if (ConversationHelper.isNoticeType(conversationBean.type)) {
                DatabaseHolder.noticeDao().deleteAll()
            } else if (ConversationHelper.isApplyType(conversationBean.type)) {
                AppDatabaseHolder.getInstance().applyDao().deleteAll()
            } else if (ConversationHelper.isServiceType(conversationBean.type)) {
                DatabaseCleaner.clearConversation(conversationBean)
            } else if (ConversationHelper.isServiceChat(conversationBean.type, conversationBean.id)) {
                DatabaseCleaner.clearConversation(conversationBean)
            } else if (ConversationHelper.isSubscriptionType(conversationBean.type)) {
                AppDatabaseHolder.getInstance().subscriptionDao().deleteByQid(qid)
            }
        }

        else -> {
            DatabaseCleaner.clearConversation(conversationBean)
        }
    }

    withMain {
        // Holding the lock on conversations keeps this removal from interleaving with other code
        // that synchronizes on the same list.
        synchronized(conversations) {
            conversations.removeAt(index)
        }

        listener?.onItemRemoved(index)
    }
}
