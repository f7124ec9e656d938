/*
 * Holds a visibility type and a circle-only flag, plus users and friend groups that start empty.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable

data class VisibleRangeResultBean(
    val type: Int,
    var isOnlyCircleVisible: Boolean,
    var users: List<UserTable> = ArrayList(),
    var group: List<SelectFriendGroupBean> = ArrayList(),
)
