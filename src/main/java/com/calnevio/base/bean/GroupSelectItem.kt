package com.calnevio.base.bean

import com.calnevio.base.database.entity.GroupInfoTable

/**
 * One row of a list to pick one of the user's groups.
 */
data class GroupSelectItem(val groupInfo: GroupInfoTable, var isSelected: Boolean = false)
