package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per account that has logged in on this device, kept in the account database so the
 * account-switch list outlives each user's own database.
 *
 * @property loginType 101 phone, 301 email, other values the bat id (see saveAccountInfo)
 */
@Entity(tableName = "account_manage")
data class AccountManageTable(
    @PrimaryKey var uid: Long,
    var lastLoginTm: Long = 0,
    var token: String = "",
    var hasUnlockPwd: Boolean = false,
    var phone: String = "",
    var email: String = "",
    var batId: String = "",
    var loginType: Int = 0,
    var avatar: String = "",
    var nickName: String = ""
)
