/*
 * Searches local friends by keyword and publishes the result to nativeContactLiveData. Type 25
 * uses the secret search. Type 4 with a group id drops killed users and existing members. Each
 * remaining user is wrapped as a LocalSearch, flagged when its uid is listed in model.keyword.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.setValueSafely
import com.calnevio.base.work.bean.LocalSearch
import com.blankj.utilcode.util.GsonUtils

internal suspend fun searchUser(
    type:Int,
    keywords:String,
    gid:Long,
    model:ContactsViewModel
) {
    //先进行本地搜索
    val searchSelf =
        if(type==25) Dao.userDao?.searchFriendsSecret(keywords)
        else Dao.userDao?.searchFriends(keywords)
    // A null result, which happens when there is no DAO, and an empty result both publish null.
    if (searchSelf.isNullOrEmpty()) {
        // 本地没有搜索结果
        model.nativeContactLiveData.setValueSafely(null)
    } else {
        // 过滤掉已注销和已经在群聊中的用户
        val finalList = searchSelf.toMutableList().also {
            // Group filtering runs only for type 4 with a nonzero gid. With gid 0, every row is
            // kept.
            if (it.isNotEmpty() && 0L != gid && type == 4) {
                val ito: MutableIterator<UserTable> = it.iterator()
                while (ito.hasNext()) {
                    val t = ito.next()
                    //过滤掉注销的用户
                    if (t.isKill()) {
                        ito.remove()
                        continue
                    }
                    // A null member means the user is not in the group, so the user is kept. A
                    // found member falls through to the remove.
                    Dao.groupMemberInfoDao?.getMember(gid, t.uid) ?: continue
                    ito.remove()
                }
            }
        }
//        keywords 关键词 gid 群id
        if (finalList.isNullOrEmpty()) {
            model.nativeContactLiveData.setValueSafely(null)
        } else { // 使用Iterator清理用户自己
            val it = finalList.iterator()
            while (it.hasNext()) {
                val user: UserTable = it.next()
                //从finalList中移出用户自己，以及bai为1的用户
                if (SimpleUtils.isAllDigits(keywords) && user.uid == keywords.toLongOrNull() || user.bai == 1) {
                    it.remove()
                }
            }

            // 标记uid在keyword列表中的用户
            val localSearches: MutableList<LocalSearch> =
                ArrayList()

            val groupsOf = model.keyword
            if (!groupsOf.isNullOrEmpty()) {
                // model.keyword is parsed as a JSON array of Longs.
                val uids = GsonUtils.getGson().fromJson(
                    model.keyword,
                    Array<Long>::class.java
                )
                for (user in finalList) {
                    val value = uids.firstOrNull { it == user.uid }
                    localSearches.add(LocalSearch(keywords, user, value!=null))
                }
            } else {
                localSearches.addAll(finalList.map { user: UserTable ->
                    LocalSearch(
                        keywords,
                        user
                    )
                })
            }
            // If every row was removed here, an empty list is published rather than null.
            model.nativeContactLiveData.setValueSafely(localSearches)
        }
    }
}
