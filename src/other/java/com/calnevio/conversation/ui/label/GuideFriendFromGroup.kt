/*
 * Loads the member uids of group gid, keeps those userDao reports as not friends, and posts them
 * to guideByGpLiveData, or null when none remain.
 */
package com.calnevio.conversation.ui.label

import com.calnevio.base.database.Dao
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.utils.postLiveDataValue

internal suspend fun FriendsLabelsViewModel.guideFriendFromGroup(gid: Long) {
    val repo = FriendsLabelsViewModel.gpMemberRepoOf(this)
    val uids = repo.getGpMemberUids(gid = gid)
    // No members posts ViewError(4002) and leaves guideByGpLiveData unchanged.
    if (uids.isEmpty()) {
        postLiveDataValue(this.errorLiveData, ViewError(4002))
        return
    }
    val list = ArrayList<Long>()
    for (uid in uids) {
        // With a null userDao every uid counts as a friend and is dropped.
        val isNotFriend = Dao.userDao?.isNotFriend(uid = uid) ?: false
        if (!isNotFriend) continue
        list.add(uid)
    }
    if (list.size > 0) postLiveDataValue(this.guideByGpLiveData, list)
    else postLiveDataValue(this.guideByGpLiveData, null)
}
