package com.calnevio.base.ifeatures

import com.calnevio.base.database.entity.UserTable

/**
 * 联系人信息等用户信息管理器
 */
interface IContactQuerier {
    /**
     * The UserTable result is null when the user cannot be had.
     */
    suspend fun queryUserInfoUseCoroutine(id: Long, refresh: Boolean = false): UserTable?

    fun queryUserInfo(uidList: Collection<Long>, refresh: Boolean = false, showErrorMsg: Boolean = true)
}
