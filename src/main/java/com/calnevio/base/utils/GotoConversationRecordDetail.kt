/*
 * Opens a conversation after looking up the user by id. A non-empty bas sends it through the
 * secret-input screen. A missing DAO or user, or an empty bas, opens it directly.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.dorlarix.basic.ext.isEmptyText

internal suspend fun gotoConversationRecordDetail(id: Long, it: Conversation) {
    Dao.getUserDao()?.queryUserById(id)?.let { into ->
        if (!into.bas.isEmptyText()) {
            ArouterUtils.instance.openInputSecret(it, into.bas)
        } else {
            ArouterUtils.instance.openConversation(it)
        }
    } ?: ArouterUtils.instance.openConversation(it)
}
