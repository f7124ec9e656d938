/*
 * Pairs an optional group member database row with an optional user row.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable

data class GroupMemberDetailBean(var memberDb: GroupMemberTable? = null, var userDb: UserTable? = null) {
}
