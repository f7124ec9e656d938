/*
 * For each given uid, removes the first friend with that uid from the list in place, and posts the
 * list to the contacts LiveData only when at least one entry was removed, so a null or empty input
 * posts nothing.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 删除多好友
 */
internal fun delFriends(deluUids: List<Long>?, oldFriendList: MutableList<Friends>?) {
    if (deluUids.isNullOrEmpty() || oldFriendList.isNullOrEmpty()) {
        return
    }

    var find = false

    for (uid in deluUids) {
        val iterator = oldFriendList.iterator()
        while (iterator.hasNext()) {
            val myitem = iterator.next()

            if (uid == myitem.userTable?.uid) {
                iterator.remove()
                find = true
                break
            }

        }
    }

    if (find) {
        postLiveDataValue(contactsLiveData, oldFriendList)
    }
}
