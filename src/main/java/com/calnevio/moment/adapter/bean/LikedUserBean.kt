package com.calnevio.moment.adapter.bean

import com.calnevio.base.database.entity.UserTable
import com.dorlarix.im.PbMoment

/**
 * 点赞的用户
 */
class LikedUserBean(
    val uid: Long,
    val createTime: Long,
    val id: Long,
    var user: UserTable?
) {
    companion object {
        fun fromEntry(entry: PbMoment.MomentZanEntry) = LikedUserBean(entry.uid, entry.ctm, entry.id, null)
    }
}
