/*
 * Adds one friend to the caller's list unless that uid is already present. First it asks
 * ContactRepository for this uid's online info. When the response succeeds with at least one
 * entry, it copies the first entry onto the friend and saves the friend through the user DAO. The
 * friend is appended and the list published whether or not that query succeeded.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.setValueSafely
import com.dorlarix.im.PbUser

/**
 * 新增好友通知，对应 [ContactsViewModel.notifyContactsByAdd]。同时在线拉取该好友的在线信息并写库。
 */
suspend fun notifyContactsByAdd(
    friend: UserTable?,
    oldFriendList: MutableList<Friends>,
    model: ContactsViewModel
) {
    if (friend == null) {
        return
    }

    // A duplicate uid returns before any network call or LiveData update.
    if (oldFriendList.any { it.userTable?.uid == friend.uid }) {
        return
    }

    val repository = ContactRepositoryProvider()
    val response = repository.queryUsersOnlineInfo(listOf(friend.uid))
    if (response.success()) {
        val pbUser: PbUser.UserOnlineInfosQueryResponse = response.body!!
        if (pbUser.dataCount > 0) {
            val result = response.body!!.dataList[0]
            DbConverter.updateUserOnline(result, friend)
            Dao.getUserDao()?.updateSuspend(friend)
        }
    }

    oldFriendList.add(DbConverter.toFriends(friend))

    model.contactsLiveData.setValueSafely(oldFriendList)
}
