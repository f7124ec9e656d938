/*
 * Opens the group circle tag center. It reads the admin flag for gid in the suspending caller,
 * then navigates on the main thread with gid, tag text, tag id and admin flag as extras.
 */
package com.calnevio.base.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.Dao

internal suspend fun jumpToCircleTagCenter(gid: Long, tagStr: String, tagId: Long) {
    // A missing DAO or a null flag gives 0.
    val admin = Dao.getGroupCircleInfoDao()?.getAdminFlag(gid) ?: 0
    ArouterUtils.switchMainThread {
        ARouter.getInstance().build("/conversation/GroupCircleTagCenterActivity")
            .withLong("group_detail_gid", gid)
            .withString("CIRCLE_TAG_STR", tagStr)
            .withLong("CIRCLE_TAG_ID", tagId)
            .withInt("CIRCLE_MYSELF_ADMIN", admin)
            .navigation()
    }
}
