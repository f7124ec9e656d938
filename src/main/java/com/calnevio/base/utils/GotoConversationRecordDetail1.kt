/*
 * Opens a conversation record, first sending it to the secret-input screen when the stored user
 * for id has a non-blank bas, otherwise opening it directly.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank

private suspend inline fun gotoConversationRecordDetail1(id: Long, conversation: Conversation) {
    Dao.userDao()?.getByUidSuspend(id)?.let {
        if (!it.bas.isNullOrBlank()) {
            ArouterUtils.openInputSecret(conversation, it.bas)
        } else {
            ArouterUtils.openConversation(conversation)
        }
    } ?: run {
        ArouterUtils.openConversation(conversation)
    }
}
