/*
 * Group update callbacks: implementers must supply onGroupInfoChanged, while the block and message
 * callbacks default to doing nothing.
 */
package com.calnevio.base.proxy.group

import com.calnevio.base.database.entity.GroupInfoTable

interface GroupInfoObserver {

    fun onGroupInfoChanged(info: GroupInfoTable)

    fun onBlockChanged(blocked: Boolean) {

    }

    fun onMessage(msg: String, groupId: Long, memberId: Long) {

    }
}
