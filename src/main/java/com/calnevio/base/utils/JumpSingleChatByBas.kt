/*
 * Looks up the user by uid, then navigates on the main thread. Nothing happens if the DAO or user
 * is missing.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.base.database.Dao
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.ext.isEmptyText

internal suspend fun jumpSingleChatByBas(uid: Long) {
    Dao.getUserDao()?.queryUserById(uid)?.let { user ->
        ArouterUtils.switchMainThread { //移回主线程执行
            if (!user.bas.isEmptyText()) {
                // The activity stack is cleared, except the root and exempt activities, before the
                // secret screen opens for conversation (1, uid).
                AppManager.finishAllExceptRootAndExempt()
                ArouterUtils.instance.openInputSecret(Conversation(1, uid), user.bas)
            } else {
                ArouterUser.jumpSingleChat(uid, true)
            }
        }

    }

}
