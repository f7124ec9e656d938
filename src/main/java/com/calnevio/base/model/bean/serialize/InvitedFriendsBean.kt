/*
 * Holds a type code, a uid and an optional UserTable row, defaulting to zero and null.
 */
package com.calnevio.base.model.bean.serialize

import com.calnevio.base.database.entity.UserTable

data class InvitedFriendsBean(
    val type: Int = 0,
    var uid: Long=0,
    var userDb: UserTable?=null
)
