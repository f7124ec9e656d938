/*
 * Opens a single chat for the conversation's id on the main thread, going to the secret-input
 * screen instead when the stored user has a non-blank bas.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.calnevio.base.ext.isNullOrBlank

private suspend inline fun jumpToSingleChatByBas1(con: Conversation) {
    // If the DAO or the stored user is null, nothing is opened.
    Dao.userDao()?.getByUidSuspend(con.id)?.let {
        ArouterUtils.switchMainThread {
            if (!it.bas.isNullOrBlank()) {
                ArouterUtils.openInputSecret(con, it.bas)
            } else {
                ArouterUtils.jumpToSingleChat(con.id, true)
            }
        }
    }
}
