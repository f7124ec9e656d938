/*
 * Searches local users by keyword, filters the matches in stages and posts them to
 * nativeContactLiveData as LocalSearch entries, marked when their uid is in the JSON id list held
 * in keyword.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.LocalSearch
import com.blankj.utilcode.util.GsonUtils
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun ContactsViewModel.searchUsers(type: Int,
                                                   keywords: String,
                                                   gid: Long) {
    val dao = Dao.getUserDao()
    var list = when {
        // Type 25 searches friends only; any other type searches all users, and a missing DAO
        // leaves list null.
        type == 25 -> dao?.searchFriendsByKeyword(keywords)
        else -> dao?.searchUsersByKeyword(keywords)
    }
    // Only for type 4 with a nonzero gid, this drops users with isKill set and users already found
    // in group gid.
    if (!list.isNullOrEmpty() && gid != 0L && type == 4) {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val user = iterator.next()
            if (user.isKill) {
                iterator.remove()
                continue
            }
            Dao.getGroupMemberInfoDao()?.queryMember(gid, user.uid)?.let {
                iterator.remove()
            }
        }
    }
    if (list.isNullOrEmpty()) return nativeContactLiveData.postLiveDataValue(null)

    //去除指定的用户
    val removeIt = list.iterator()
    while (removeIt.hasNext()) {
        val next = removeIt.next()
        // The && binds first, so a user is removed when keywords is all digits equal to its uid,
        // e.g. "123" drops uid 123, or when bai is 1.
        if (SimpleUtils.isAllDigits(keywords) && next.uid == keywords.toLongOrNull() || next.bai == 1) {
            removeIt.remove()
        }
    }

    val keywordsHashTable = ArrayList<LocalSearch>()
    if (!keyword.isNullOrEmpty()) {
        //获取已经选中的好友数据
        val uids = GsonUtils.getGson().fromJson(keyword, Array<Long>::class.java)
        list.forEach { table ->
            uids.find { it == table.uid }.let {
                // The flag is true only when the uid appears in the parsed array.
                keywordsHashTable.add(LocalSearch(keywords, table, it != null))
            }
        }
    } else {
        keywordsHashTable.addAll(list.map { LocalSearch(keywords, it) })
    }

    nativeContactLiveData.postLiveDataValue(keywordsHashTable)
}
