/*
 * Removes one friend whose uid matches the given user from the caller's list in place, then
 * publishes that same list to the view model's contacts LiveData. A null user or no match returns
 * early and leaves both the list and the LiveData untouched.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.setValueSafely
import com.blankj.utilcode.util.LogUtils

/**
 * 从联系人列表中移除一位好友，对应 [ContactsViewModel.delFriend]。
 */
suspend fun delFriend(
    user: UserTable?,
    oldFriendList: MutableList<Friends>,
    model: ContactsViewModel
) {
    if (user == null) {
        return
    }

    val targetFriend = oldFriendList.firstOrNull { it.userTable?.uid == user.uid }
    if (targetFriend == null) {
        return
    }
    LogUtils.d("yb->找到")
    val friendUid = targetFriend.userTable?.uid ?: 0L
    val iterator = oldFriendList.iterator()
    while (iterator.hasNext()) {
        val friend = iterator.next()
        // Stops at the first match, so only one entry with this uid is removed.
        if (friend.userTable?.uid == friendUid) {
            iterator.remove()
            break
        }
    }

    model.contactsLiveData.setValueSafely(oldFriendList)
}
