/*
 * Appends the secret-chat friends read from the user DAO to the caller's list, converted with the
 * flag false, and publishes the list to contacts LiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.Friends
import com.calnevio.base.utils.setValueSafely

/**
 * 从数据库读取密聊用户并更新联系人列表，对应 [ContactsViewModel.getSecretUsers]。
 */
suspend fun getSecretUsers(resultList: MutableList<Friends>, model: ContactsViewModel) {
    val secretUsers = Dao.getUserDao()?.listSecretFriends()
    if (!secretUsers.isNullOrEmpty()) {
        val list = DbConverter.toFriendList(secretUsers, false)
        resultList.addAll(list)
    }

    // The list is published even when the DAO is null or returns nothing.
    model.contactsLiveData.setValueSafely(resultList)
}
