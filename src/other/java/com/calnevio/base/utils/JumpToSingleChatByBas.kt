/*
 * Looks up the conversation's user, then inside ArouterUtils.switchIoThread either opens the
 * single chat for that id or calls AppManager.finishAllExceptRootAndExempt when bas is not valid.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.isValid

private suspend fun jumpToSingleChatByBas(con: Conversation) {

    // Without a user row it returns before any navigation.
    val user = Dao.getUserDao()?.getUserById(con.id) ?: return
    ArouterUtils.switchIoThread {
        when {
            !user.bas.isValid() -> AppManager.finishAllExceptRootAndExempt()
            else -> ArouterUtils.instance.jumpToSingleChat(con.id,true)
        }
    }
}
