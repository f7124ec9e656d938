package com.calnevio.conversation.circle.activity

import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.utils.ArouterUtils

internal object CircleFindActivityAdapterClick: (Boolean, GroupCircleInfoTable) -> Unit {
    override fun invoke(isJoin: Boolean, item: GroupCircleInfoTable) {
        // A row tap opens the circle main page, and the join button (circles not joined) opens
        // the group's info page, where a join is asked for. Both use the same gid.
        if(isJoin) {
            ArouterUtils.instance.openGroupCircleMain(item.gid)
        } else {
            ArouterUtils.instance.openGroupInfo(item.gid)
        }
    }
}
