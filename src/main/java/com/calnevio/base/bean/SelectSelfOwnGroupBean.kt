/*
 * Pairs a group record with a checked flag, both of which can be reassigned.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.GroupInfoTable

data class SelectSelfOwnGroupBean(
    var groupDb: GroupInfoTable,
    var isChecked: Boolean
)
