/*
 * Resolves users by uid into a uid-keyed map of UserTable rows. Rows come from the local Dao
 * first; uids with no row, an expired row or (when grade is wanted) a zero grade are fetched
 * remotely in pages of 50. Fetched rows can get grade and online state, are saved through
 * UserCache and merged with the local hits. get and queryUsers go through getUsers, while
 * queryUserSingle skips the local lookup and always asks the server.
 */
package com.calnevio.base.proxy

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.UserRepository
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object UserQuerier {

    /** The object itself, for callers that write UserQuerier.instance. */
    @JvmField
    val instance: UserQuerier = this

    private val userRep: UserRepository by lazy { UserRepository() }

    /**
     * 单个查询也走批量查询
     */
    suspend fun get(uid: Long, withGrade: Boolean): UserTable? {
        // A uid that is neither stored nor returned by the server comes back as null.
        return getUsers(listOf(uid), withGrade = withGrade)[uid]
    }

    /**
     * [getUsers] under the name other callers use. complete and shouldUpdateCache add nothing:
     * getUsers re-requests expired rows anyway.
     */
    suspend fun queryUsers(
        ids: List<Long>?, age: Long = -1, outTime: Int = 86400000,
        complete: Boolean = false, shouldUpdateCache: Boolean = false
    ): Map<Long, UserTable> = getUsers(ids, age, outTime)

    /**
     * @param age -1 表示直接从本地拿，不考虑是否过期
     * @param outTime 默认一天，表示超过 这么多ms 还拿不到就去请求更新
     * @param includeOnlineState 是否包含在线状态信息
     * @param withGrade 是否包含用户等级信息
     */
    suspend fun getUsers(
        ids: List<Long>?, age: Long = -1, outTime: Int = 86400000,
        includeOnlineState: Boolean = false, withGrade: Boolean = false,
        onProgress: ((Int) -> Unit)? = null
    ): Map<Long, UserTable> = withContext(Dispatchers.IO) {
        // Room refuses the main thread, and view models call this from launchOnUi.
        if (ids.isNullOrEmpty()) return@withContext emptyMap()

        val finalDbUsers = mutableListOf<UserTable>()
        val needRequestUsers = mutableListOf<Long>()

        //1. check dao if enough
        ids.forEach { uid ->
            val user = Dao.userDao?.getUserByUid(uid)
            if (user == null) {
                needRequestUsers.add(uid)
                return@forEach
            }

            // With the default age of -1 this is always false, so any stored row counts as fresh
            // whatever its lastUpdateTime.
            val isOutDate = age > 0 && SimpleUtils.isExpired(user.lastUpdateTime, age, outTime)

            // Since && binds tighter than ||, a fresh row is still re-requested when withGrade is
            // true and its grade is 0.
            if (isOutDate || withGrade && user.grade == 0) {
                //1.1 数据过期，或需要等级而本地等级为0，就调用远程获取
                needRequestUsers.add(uid)
            } else {
                // Each locally served uid reports 1; remote uids report through the same callback
                // passed to the paged request.
                onProgress?.invoke(1)
                finalDbUsers.add(user)
            }
        }

        //2. query missing if any, save cache, add result to final
        if (needRequestUsers.isNotEmpty()) {
            val userInfos = mutableListOf<PbUser.UserInfo>()
            val requestConfig = RequestConfig(pageSize = 50)
            // Results are appended into userInfos rather than returned.
            userRep.queryUsersInfoByPage(requestConfig, needRequestUsers, userInfos, onProgress)

            if (userInfos.isNotEmpty()) {
                // Grades are asked for every re-requested uid, including ones the info request did
                // not return.
                val pairs = if (withGrade) userRep.queryGrade(needRequestUsers) else emptyMap()
                val addToDbUsers = DbConverter.convertUserInfoListToDb(userInfos, pairs)

                if (includeOnlineState) {
                    val userOnlineInfos = mutableListOf<PbUser.UserOnlineInfo>()
                    // Online state is requested only for uids the server actually returned.
                    val uids = addToDbUsers.map { it.uid }
                    userRep.queryUserOnlineByPage(RequestConfig(pageSize = 50), uids, userOnlineInfos)
                    DbConverter.applyOnlineInfos(userOnlineInfos, addToDbUsers)
                }

                addToDbUsers.forEach {
                    UserCache.saveUser(it.uid, it)
                }
                finalDbUsers.addAll(addToDbUsers)
            }
        }

        if (finalDbUsers.isEmpty()) return@withContext emptyMap()

        //3. return
        val finalUserMap = HashMap<Long, UserTable>()
        // Duplicate uids collapse to one entry, e.g. ids [5, 5] with a stored row give both rows
        // to the list but one key in the map.
        finalDbUsers.forEach { finalUserMap[it.uid] = it }
        finalUserMap
    }

    suspend fun queryUserSingle(uids: LongArray, withGrade: Boolean): Map<Long, UserTable> {
        // The grade request runs before the info request and still happens if that one then fails.
        val pairs = if (withGrade) userRep.queryGrade(uids.asList()) else emptyMap()
        val userTableMap = HashMap<Long, UserTable>()
        val respUserInfo = userRep.queryUsersInfo(uids.asList())
        // On failure or an empty list nothing is cached and the map stays empty.
        if (!respUserInfo.success()) {
            return userTableMap
        }
        if (respUserInfo.body!!.dataList.size <= 0) {
            return userTableMap
        }

        val userInfoList = respUserInfo.body!!.dataList

        val userList = DbConverter.convertUserInfoListToDb(userInfoList, pairs)
        userList.forEach {
            userTableMap[it.uid] = it
            UserCache.saveUser(it.uid, it)
        }
        return userTableMap
    }
}
