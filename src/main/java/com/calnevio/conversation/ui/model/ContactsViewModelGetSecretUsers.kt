/*
 * Appends the secret friends read from the user DAO, converted to Friends entries, to the given
 * list, then posts that list to the contacts LiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.Dao
import com.calnevio.base.database.kit.DbConverter
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun getSecretUsers(resultList: MutableList<Friends>) {
    Dao.userDao?.listSecretFriends()?.let {
        if (it.isNotEmpty()) {
            val result = DbConverter.instance.toFriendList(it, false)
            resultList.addAll(result)
        }
    }

    // Runs even when the DAO is null or returns nothing, so the list is posted unchanged.
    postLiveDataValue(contactsLiveData, resultList)
}
