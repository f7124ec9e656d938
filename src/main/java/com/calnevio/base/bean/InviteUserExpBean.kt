/*
 * Pairs a uid and score with a user row that may be null and replaced.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.UserTable

data class InviteUserExpBean(
    val uid: Long,
    val score: Double,
    var userDb: UserTable?,
)
