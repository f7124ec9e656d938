/*
 * Searches friends by keyword and posts each match wrapped in LocalSearch, or null when nothing
 * matches.
 */
package com.calnevio.user.vm

import com.calnevio.base.database.Dao
import com.calnevio.base.work.bean.LocalSearch
import com.dorlarix.basic.utils.postLiveDataValue

suspend fun UserInfoSettingVM.searchCloakingWork(keyword: String) {
    // The query uses the upper-cased keyword while searchTag keeps the original text, and a
    // missing userDao also leads to null being posted.
    val searchUserList = Dao.userDao?.searchFriends(keyword.uppercase())
    if (searchUserList.isNullOrEmpty()) {
        postLiveDataValue(cloakSearchLiveData, null)
        return
    } else {
        val tempUserList =
            searchUserList.map { user -> LocalSearch(searchTag = keyword, userDb = user) }
        postLiveDataValue(cloakSearchLiveData, tempUserList.toMutableList())
    }
}
