/*
 * Converts each given user whose uid is not yet in the list into a Friends entry, appends them
 * all, and posts the list only when something was added; null or empty input returns at once.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.dorlarix.basic.utils.postLiveDataValue

/**
 * 通知好友列表
 */
internal fun notifyContactsByAdd(
    friends: List<UserTable>?,
    adapterList: MutableList<Friends>
) {
    if (friends.isNullOrEmpty()) {
        return
    }

    // Collected apart, so each membership check scans the list as it stood on entry.
    val newAddList = mutableListOf<Friends>()

    for (friend in friends) {
        val exists = adapterList.any { it.userTable?.uid == friend.uid }
        if (!exists) {
            val f = DbConverter.instance.toFriends(friend)
            newAddList.add(f)
        }
    }

    if (newAddList.isEmpty()) {
        return
    }

    adapterList.addAll(newAddList)
    postLiveDataValue(contactsLiveData, adapterList)
}
