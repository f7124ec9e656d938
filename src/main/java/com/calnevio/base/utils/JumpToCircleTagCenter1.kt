/*
 * Opens the group circle tag center screen for gid, passing the tag, its id and the admin value
 * read from the circle DAO.
 */
package com.calnevio.base.utils

import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.Dao

private suspend inline fun jumpToCircleTagCenter1(gid: Long, tag: String, tagId: Long) {
    // A null DAO or null lookup result falls back to 0.
    val admin = Dao.circleDao()?.getAdmin(gid) ?: 0
    // The DAO read stays in the suspend context, and only the navigation is switched to the main
    // thread.
    ArouterUtils.switchMainThread {
        ARouter.getInstance().build("/conversation/GroupCircleTagCenterActivity")
            .withLong("group_detail_gid", gid)
            .withString("CIRCLE_TAG_STR", tag)
            .withLong("CIRCLE_TAG_ID", tagId)
            .withInt("CIRCLE_MYSELF_ADMIN", admin)
            .navigation()
    }
}
