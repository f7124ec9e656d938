/*
 * Builds a display record for a group join application. serviceBean2This copies the protocol
 * fields into this instance, then adds the group name from the group DAO and the applicant and
 * inviter names from the user cache.
 */
package com.calnevio.base.model.bean.serialize

import android.text.TextUtils
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.dorlarix.im.PbGroup

data class GroupApplyBean(
    var gid: Long = 0,
    var uid: Long = 0,
//申请时间戳
    var ctms: Long = 0,
//更新时间戳，用于修改
    var mtm: Long = 0,
    var status: Long = 0,
//邀请人用户id
    var eid: Long = 0,
//申请理由
    var msg: String = "",

    var groupName: String = "",
    var applyUserName: String = "",
    var applyUserAvatar: String = "",
    var inviterName :String = ""
) {
    /**
     * Changes this instance and returns it. A lookup that finds nothing leaves that field at its
     * earlier value.
     */
    suspend fun serviceBean2This(bean: PbGroup.GroupJoinApplyInfo): GroupApplyBean {
        this.gid = bean.gid
        this.uid = bean.uid
        this.ctms = bean.ctms
        this.mtm =bean.mtm
        this.status =bean.status
        this.eid =bean.eid
        this.msg =bean.msg

        val dao = Dao.getGroupDao()
        // Runs only if both the DAO and the group exist; otherwise groupName stays as it was.
        dao?.getGroupById(gid)?.let {
            groupName = "${it.groupName}"
        }

        // 申请人与邀请人的显示信息取自用户缓存
        val applyUser = UserCache.get(uid)
        val inviterUser = UserCache.get(eid)
        applyUser?.let {
            // Falls back to batId when showName is empty, so an empty name shows the batId as
            // text.
            applyUserName = if (TextUtils.isEmpty(it.showName)) "${it.batId}" else it.showName
            applyUserAvatar = "${it.avatar}"
        }

        inviterUser?.let {
            inviterName = if (TextUtils.isEmpty(it.showName)) "${it.batId}" else it.showName
        }
        return this
    }
}
