/*
 * Listener contract that is told about any number of changed GroupInfoTable group rows.
 */
package com.calnevio.base.broadcast.contact

import com.calnevio.base.database.entity.GroupInfoTable

interface GroupInfoBroadcast {
    /**
     * 通知群信息改变
     */
    fun onGroupsChanged(vararg groups: GroupInfoTable)
}
