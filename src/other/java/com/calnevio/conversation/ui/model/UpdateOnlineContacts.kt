/*
 * Builds the top contacts plus converted user rows and posts them, sorted, to onLineLiveData only
 * when the count equals the caller's oldFriendSize.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.bean.Friends
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.utils.ContactsHelper
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun ContactsViewModel.updateOnlineContacts(userDbList: MutableList<UserTable>,
                                                   oldFriendSize: Int) {
    val result = ArrayList<Friends>()
    result.addAll(SimpleUtils.getTopContactsData())
    result.addAll(DbConverter.convertUsers(userDbList))
    // A size mismatch, e.g. 10 rows built against 9 old, drops the update without posting.
    if (result.size != oldFriendSize) {
        return
    }
    ContactsHelper.sortSourceDatas(result)
    onLineLiveData.postLiveDataValue(result)
}
