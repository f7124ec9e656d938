/*
 * Fills a detail bean with the member's stored row and, when that row exists, the user from
 * UserCache, then delivers the bean to the callback on the main dispatcher.
 */
package com.calnevio.base.utils

import androidx.core.util.Consumer
import com.calnevio.base.bean.serialize.GroupMemberDetailBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 获取群成员信息(详情页)
 */
internal suspend fun CoroutineScope.obtainGroupMemberDetailInfo(
    gid: Long,
    memberId: Long,
    bean: GroupMemberDetailBean,
    callBack: Consumer<GroupMemberDetailBean>,
) {
    val groupMemberTable = Dao.groupMemberInfoDao?.queryMember(gid, memberId)
    // memberDb becomes null when no row exists, and userDb then keeps whatever the caller's bean
    // already held.
    bean.memberDb = groupMemberTable
    if (groupMemberTable != null) {
        bean.userDb = UserCache.getUserWithExpiry(groupMemberTable.memberId)
    }
    launch(Dispatchers.Main) {
        callBack.accept(bean)
    }
}
