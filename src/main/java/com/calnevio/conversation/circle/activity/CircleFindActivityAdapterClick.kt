package com.calnevio.conversation.circle.activity

import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.utils.ArouterUtils

internal object CircleFindActivityAdapterClick: (Boolean, GroupCircleInfoTable) -> Unit {
    override fun invoke(isJoin: Boolean, item: GroupCircleInfoTable) {
        // Joined circles open the circle main page, and others open the circle page. Both use the
        // same gid.
        if(isJoin) {
            ArouterUtils.instance.openGroupCircleMain(item.gid)
        } else {
            ArouterUtils.instance.openGroupCircleMain(item.gid)
        }
    }
}
