/*
 * Pairs a group member row with a user row; either may be null.
 */
package com.calnevio.base.model.bean.serialize

import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.UserTable

data class GroupMemberDetailBean(var memberDb: GroupMemberTable? = null, var userDb: UserTable? = null)
