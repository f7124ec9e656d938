package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.AccountManageTable
import com.calnevio.base.database.entity.UserTable

/**
 * @Description 帐号管理详情
 */

data class AccountManageBean(
    val user: UserTable,
    //帐号管理表
    val account: AccountManageTable
)
