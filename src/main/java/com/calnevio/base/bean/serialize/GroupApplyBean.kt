/*
 * Fills a group join-application record from a protobuf message and adds display text from local
 * caches. serviceBean2This copies the raw ids, timestamps, status and message, then looks up the
 * group name through the group info DAO. It takes the applicant's and the inviter's names and the
 * applicant's avatar from UserCache. Any lookup that returns null leaves that field unchanged.
 */
package com.calnevio.base.bean.serialize

import android.text.TextUtils
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.im.PbGroup

data class GroupApplyBean(var gid: Long = 0L,
                          var uid: Long = 0L,
                          var ctms: Long = 0L,
                          var mtm: Long = 0L,
                          var status: Long = 0L,
                          var eid: Long = 0L,
                          var msg: String = "",
                          var groupName: String = "",
                          var applyUserName: String = "",
                          var applyUserAvatar: String = "",
                          var inviterName: String = "") {
    /**
     * Mutates this instance in place and returns it, so the call can be chained.
     */
    suspend fun serviceBean2This(info: PbGroup.GroupJoinApplyInfo): GroupApplyBean {
        gid = info.gid
        uid = info.uid
        ctms = info.ctms
        mtm = info.mtm
        status = info.status
        eid = info.eid
        msg = info.msg
        val table = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
        if (null != table) {
            groupName = "${table.groupName}"
        }
        UserCache.getUser(uid)?.also {
            // An empty showName falls back to batId; for example, showName "" with batId 123 gives
            // "123".
            applyUserName = if (TextUtils.isEmpty(it.showName)) "${it.batId}" else it.showName
            applyUserAvatar = "${it.avatar}"
        }
        // eid is looked up as the inviter's uid; if no user is found, inviterName keeps its
        // current value.
        UserCache.getUser(eid)?.also {
            inviterName = if (TextUtils.isEmpty(it.showName)) "${it.batId}" else it.showName
        }
        return this
    }
}
