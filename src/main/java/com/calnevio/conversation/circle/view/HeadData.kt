/*
 * Input for GroupCircleHeadView.setData: isLocal picks the branch, and null fields are skipped
 * there.
 */
package com.calnevio.conversation.circle.view

import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable

data class HeadData(
    val isLocal: Boolean = false,
    val info: GroupCircleInfoTable? = null,
    val owner: UserTable? = null,
    val groupInfoDb: GroupInfoTable? = null,
)
