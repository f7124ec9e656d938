/*
 * Pairs a moment message with a nullable user row and display strings.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable

data class ManagerBean(
    val msg: MomentMyMsgEntry,
    val userDb: UserTable?,
    val times: String,
    val imgUrl: String,
    val textContent: String
)
