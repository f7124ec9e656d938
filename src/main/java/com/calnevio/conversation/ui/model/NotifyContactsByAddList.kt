/*
 * Converts each given user whose uid is not already in the adapter list into a Friends entry,
 * appends them all in one step and publishes the list. Nothing is published for null or empty
 * input, or when every uid is already present.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.setValueSafely

/**
 * 批量新增好友通知，对应 [ContactsViewModel.notifyContactsByAdd] 的列表版本。
 */
suspend fun notifyContactsByAddList(
    friends: List<UserTable>?,
    adapterList: MutableList<Friends>,
    model: ContactsViewModel
) {
    if (friends.isNullOrEmpty()) {
        return
    }

    // New entries are collected first, so each duplicate check runs against the list as it was on
    // entry.
    val toAdds = ArrayList<Friends>()
    friends.forEach { friend ->
        val isFound = adapterList.any { it.userTable?.uid == friend.uid }
        if (!isFound) {
            val addNew = DbConverter.toFriends(friend)
            toAdds.add(addNew)
        }
    }

    if (toAdds.isEmpty()) {
        return
    }

    adapterList.addAll(toAdds)

    model.contactsLiveData.setValueSafely(adapterList)
}
