/*
 * Adds one user to the contacts list unless an entry already has its uid. It first queries the
 * contact repository for that uid's online info and, on a successful non-empty reply, copies it
 * into the user and saves the user through the DAO, then appends the converted entry and posts the
 * list to the contacts LiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbUser

/**
 * 通知好友列表
 */
internal suspend fun ContactsViewModel.notifyContactsByAdd(
    friend: UserTable?,
    oldFriendList: MutableList<Friends>
) {
    friend?: return
    // 本地列表里已有该好友则不处理
    val existing = oldFriendList.find { it.userTable?.uid == friend.uid }
    if (existing != null) {
        return
    }

    val contactRepository = accessContactRepository()
    val response = contactRepository.queryUsersOnlineInfo(listOf(friend.uid))

    // A failed query or empty reply still adds the friend, just without refreshed online info.
    if (response.success()) {
        val body = response.body as PbUser.UserOnlineInfosQueryResponse
        if (body.dataCount > 0) {
            DbConverter.instance.updateUserOnline(body.dataList[0], friend)
            Dao.userDao?.updateSuspend(friend)
        }
    }

    val f = DbConverter.instance.toFriends(friend)
    oldFriendList.add(f)
    postLiveDataValue(contactsLiveData, oldFriendList)
}
