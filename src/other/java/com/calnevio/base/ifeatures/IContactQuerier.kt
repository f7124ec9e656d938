/*
 * Declares lookups of user and group info. The plain methods return nothing, while the suspend
 * variants return the loaded table. queryUserInfoUseCoroutine returns a non-null UserTable, but
 * queryGroupInfoUseCoroutine can return null.
 */
package com.calnevio.base.ifeatures

import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.UserTable

interface IContactQuerier {
    fun queryGroupInfosByIds(vararg gids: Long)
    /**
     * Because uids comes after two Booleans that have defaults, uids passed by position have to
     * follow both Booleans.
     */
    fun queryUserInfo(isCS: Boolean = false, useCache: Boolean = true, vararg uids: Long)
    fun queryGroupInfos(gids: Collection<Long>)
    fun queryUserInfo(uids: Collection<Long>, isCS: Boolean = false, useCache: Boolean = true)
    fun queryGroupInfo(gid: Long)
    suspend fun queryGroupInfoUseCoroutine(gid: Long): GroupInfoTable?
    suspend fun queryUserInfoUseCoroutine(uid: Long, isCS: Boolean = false): UserTable
    suspend fun refreshGroupInfo(gid: Long)
}
