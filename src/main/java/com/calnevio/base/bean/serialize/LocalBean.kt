/*
 * Holds an optional user row, an optional group-member row and a selection flag.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.GroupMemberDatabase
import com.calnevio.base.database.entity.UserTable

data class LocalBean(var userDb: UserTable? = null, val gpMemDb: GroupMemberDatabase? = null, var isSelected: Boolean = false)
