/*
 * Rebuilds the contact list from fetched users, with top contacts first and then the converted
 * user rows, and posts the combined list to contactsLiveData.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.proxycontact.ContactProxy
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun ContactsViewModel.refreshContactsFromNet(userList: List<UserTable>) {
    val result = ArrayList<Friends>()
    result.addAll(SimpleUtils.getTopContactsData())
    result.addAll(DbConverter.convertUsers(userList))
    contactsLiveData.postLiveDataValue(result)
    // Called after posting and given the same user list that was just shown.
    ContactProxy.getFriendsOnline(userList)
}
