/*
 * For each uid in the input, removes the first friend entry with that uid from the caller's list
 * in place. The list is published to contacts LiveData only when at least one entry was removed.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.setValueSafely

/**
 * 批量移除联系人列表中的好友，对应 [ContactsViewModel.delFriends]。
 */
suspend fun delFriends(deluUids: List<Long>?, oldFriendList: MutableList<Friends>?, model: ContactsViewModel) {
    if (deluUids.isNullOrEmpty() || oldFriendList.isNullOrEmpty()) {
        return
    }

    var changed = false
    deluUids.forEach { deletedUid ->
        val iterator = oldFriendList.iterator()
        while (iterator.hasNext()) {
            val friend = iterator.next()
            if (friend.userTable?.uid == deletedUid) {
                iterator.remove()
                changed = true
                break
            }
        }
    }

    // When no uid matched, no update is sent and observers keep their current value.
    if (!changed) {
        return
    }

    model.contactsLiveData.setValueSafely(oldFriendList)
}
