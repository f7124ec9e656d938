/*
 * Fetches user, group, member, online-status, news and public-info records from
 * ContactQueryRepository, writes them through the DAOs via DbConverter and announces changes
 * through ContactBroadcaster. Id-based requests go out at once when ApiDelegate.isReconnecting()
 * returns true; otherwise user and group ids wait in two retry maps keyed by id. Queued work runs
 * on AsyncTaskExecutors.unboundedExecutor through two Runnable classes, and each flushes its map
 * again when done, so retry rounds chain while entries remain. onAutoLogin drains both maps after
 * a matching login result. The suspend functions bypass the maps and return their results
 * directly.
 */
package com.calnevio.base.proxy

import android.util.Log
import androidx.annotation.WorkerThread
import com.calnevio.base.broadcast.contact.ContactBroadcaster
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.ifeatures.IContactQuerier
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.MessageLite
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.ext.chunked
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbNews
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import java.net.SocketTimeoutException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

object ContactQuerier : IContactQuerier, OnAutoLoginListener {

    /** The object itself, for callers that write ContactQuerier.instance. */
    @JvmField
    val instance: ContactQuerier = this

    /**
     * Created on first use, so the repository is not built until a query runs.
     */
    private val contactRepository by lazy { ContactQueryRepository() }
    /**
     * Pending user ids mapped to their retry count. The count is 0 on enqueue and is raised by
     * bumpUserRetry, and flushUserQueue discards entries with a null value. An entry leaves the
     * map on a successful fetch or on its third failed bump.
     */
    private val userRequestQueue by lazy { ConcurrentHashMap<Long, Int?>() }
    private val groupRequestQueue by lazy { ConcurrentHashMap<Long, Int?>() }

    /**
     * User ids currently being fetched by a UserQueryRunnable. It is a plain list, so every read
     * and write of it here happens while holding the userRequestQueue lock.
     */
    private val requestingUsers by lazy { mutableListOf<Long>() }
    /**
     * Group ids currently being fetched by a GroupQueryRunnable. It is wrapped in a synchronized
     * list because several runnables may touch it at once on executor threads.
     */
    private val requestingGroup by lazy { Collections.synchronizedList(mutableListOf<Long>()) }

    /**
     * Page size used by queryGroupMembers for every member page, so a group of 450 members is read
     * in pages of 200, 200 and 50.
     */
    private var pageSize = 200
    /**
     * Starting offset for queryGroupMembers; queryGroupAllMembers sets it back to 0 after each
     * page it handles.
     */
    private var memberOffset = 0
    /**
     * Runs on first access to the object and registers it, so onAutoLogin is called after
     * automatic logins.
     */
    init {
        ApiDelegate.addAutoLoginListener(this)
    }

    /**
     * Fetches a batch of user ids on a worker thread. refresh and notifyChange are forwarded to
     * the repository for each chunk.
     */
    private class UserQueryRunnable(private val refresh: Boolean,
                                    private val uids: Collection<Long>,
                                    private val notifyChange: Boolean) : Runnable {

        /**
         * Marks the ids as in flight and queries them in chunks of 50, one after another. It then
         * clears them and flushes the queue, so ids still waiting for a retry get another round.
         * For 120 ids, three sequential requests of 50, 50 and 20 are sent.
         */
        override fun run() {
            if (uids.isEmpty()) return
            // The lock on userRequestQueue guards requestingUsers, which queryUserInfo reads under
            // the same lock.
            synchronized(userRequestQueue) {
                requestingUsers.addAll(uids)
            }

            val updates = uids.toMutableList()
            updates.chunked(50).forEach {
                queryUsers(refresh, it)
            }
            // This run's ids leave the in-flight list before the flush; otherwise queryUserInfo
            // would filter out the queued ids as still requesting.
            synchronized(userRequestQueue) {
                uids.forEach { requestingUsers.remove(it) }
            }
            flushUserQueue(refresh)
        }

        /**
         * Fetches one chunk, then stores and broadcasts each returned user. Every path, including
         * success, ends by calling bumpUserRetry for all ids in the chunk.
         */
        private fun queryUsers(isRefresh: Boolean, uids: List<Long>) {
            try {
                val response = contactRepository.queryUsersInfoSync(
                    isRefresh, uids, notifyChange)
                // A non-200 code or an empty body is not treated as an error here; it falls
                // through to the retry bumps below.
                if (200 == response.code && response.body != null) {
                    val body = response.body!! as PbUser.UserInfoQueryResponse
                    if (body.dataCount > 0) {
                        val size = body.dataList.size
                        for (i in 0 until size) {
                            val data = body.dataList[i]
                            // 转为用户表
                            val userTable: UserTable? = Dao.userDao?.getUserById(data.uid)
                            // An existing row is updated in place; otherwise a new row is built
                            // with no extended info and inserted.
                            val userItem = if (userTable != null) {
                                DbConverter.updateUserFromInfo(userTable, data)
                                Dao.userDao?.update(userTable)
                                userTable
                            } else {
                                val entity = DbConverter.userInfoToTable(data, null)
                                Dao.userDao?.insert2(entity)
                                entity
                            }
                            // 刷新接口
                            ContactBroadcaster.notifyUserInfo(arrayOf(userItem))
                            // The broadcast above is sent for every returned user, because
                            // notifyChange reaches only the repository. Removing the id from the
                            // map here makes the later bumpUserRetry for it return early, so only
                            // ids the server did not return get their counter raised.
                            userRequestQueue.remove(data.uid)
                        }
                    }
                }

                // Ids that were never queued, such as those dispatched directly by queryUserInfo,
                // are ignored by bumpUserRetry because it finds no entry for them.
                for (s in uids) {
                    bumpUserRetry(s)
                }
            } catch (e: SocketTimeoutException) {
                LogUtil.logInfo("==> QUERY USERS INFO TIME OUT.")
                for (s in uids) {
                    bumpUserRetry(s)
                }
            } catch (e: Exception) {
                LogUtil.logWarnThrowable(e)
                for (s in uids) {
                    bumpUserRetry(s)
                }
            }
        }
    }

    /**
     * Fetches group info for a set of ids and flushes the group queue when done. A single id uses
     * the single-group endpoint; more ids use the batch endpoint.
     */
    private class GroupQueryRunnable(private val gids: Collection<Long>) : Runnable {

        override fun run() {
            // Id 0 is dropped before the request. If nothing remains, no request is made and the
            // queue is not flushed, because the return comes before the try block.
            val items = mutableListOf<Long>().apply {
                for (gid in gids) {
                    if (gid != 0L) add(gid)
                }
            }

            if (items.isEmpty()) return

            try {
                // The ids are marked as in flight before the request, so enqueueGroups skips them
                // until the finally block clears them.
                requestingGroup.addAll(items)
                if (items.size == 1) {
                    val gid = items.first()
                    val response = contactRepository.queryGroupInfoSync(gid)
                    if (200 == response.code && response.body != null) {
                        val body = response.body!! as PbGroup.GroupInfoQueryResponse
                        val info: PbGroup.GroupInfo = body.group
                        val groupInfoTable: GroupInfoTable? = Dao.groupInfoDao?.getGroupInfo(info.gid)
                        val item = if (groupInfoTable != null) {
                            DbConverter.updateGroupInfoTable(groupInfoTable, info)
                            Dao.groupInfoDao?.update(groupInfoTable)
                            groupInfoTable
                        } else {
                            val newGroupInfoTable = DbConverter.groupInfoToTable(info)
                            Dao.groupInfoDao?.insert2(newGroupInfoTable)
                            newGroupInfoTable
                        }
                        ContactBroadcaster.notifyGroupInfo(arrayOf(item))
                        groupRequestQueue.remove(gid)
                    } else {
                        bumpGroupRetry(gid)
                    }
                } else {
                    val response = contactRepository.queryGroupInfosSync(items)
                    if (200 == response.code && response.body != null) {
                        val body = response.body!! as PbGroup.GroupInfosQueryResponse
                        // Each returned group is stored, broadcast and removed from the retry map.
                        for (info in body.dataList) {
                            val groupInfoTable: GroupInfoTable? = Dao.groupInfoDao?.getGroupInfo(info.gid)
                            val item = if (groupInfoTable != null) {
                                DbConverter.updateGroupInfoTable(groupInfoTable, info)
                                Dao.groupInfoDao?.update(groupInfoTable)
                                groupInfoTable
                            } else {
                                val newGroupInfoTable = DbConverter.groupInfoToTable(info)
                                Dao.groupInfoDao?.insert2(newGroupInfoTable)
                                newGroupInfoTable
                            }
                            ContactBroadcaster.notifyGroupInfo(arrayOf(item))
                            groupRequestQueue.remove(info.gid)
                        }

                        // Ids listed in eidsList are bumped. Requested ids that are neither
                        // returned nor listed keep their count unchanged.
                        for (s in body.eidsList) {
                            bumpGroupRetry(s)
                        }
                    } else {
                        for (s in items) {
                            bumpGroupRetry(s)
                        }
                    }
                }
            } catch (e: SocketTimeoutException) {
                LogUtil.logInfo("==> QUERY GROUPS INFO TIME OUT.")
                // On an exception, every id in the retry map is bumped, not only the ids in this
                // batch.
                for (entry in groupRequestQueue.entries) {
                    bumpGroupRetry(entry.key)
                }
            } catch (e: Exception) {
                LogUtil.logWarnThrowable(e)
                for (entry in groupRequestQueue.entries) {
                    bumpGroupRetry(entry.key)
                }
            } finally {
                // The finally block runs on every path, including the empty-body cases. It clears
                // the in-flight marks and flushes the queue so parked ids get another round. If
                // removeAll throws, the ids are removed one by one instead.
                try {
                    requestingGroup.removeAll(items)
                } catch (e: Exception) {
                    items.forEach {
                        requestingGroup.remove(it)
                    }
                }
                flushGroupQueue()
            }
        }
    }

    /**
     * When ApiDelegate.isReconnecting() returns true, this drops ids already in flight and starts
     * a UserQueryRunnable for the rest. Otherwise it only parks each id in the retry map. The
     * dispatching branch does not put ids into the map, so ids sent this way are not retried
     * unless they were queued earlier.
     */
    override fun queryUserInfo(uids: Collection<Long>, refresh: Boolean, notifyChange: Boolean) {
        if (uids.isEmpty()) return
        if (ApiDelegate.isReconnecting()) {
            // 准备需要更新的 vvv
            val items = mutableListOf<Long>()

            synchronized(userRequestQueue) {
                items.addAll(uids.filter { !requestingUsers.contains(it) })
            }

            // Returns without a task when every id is already in flight.
            if (items.isNullOrEmpty()) {
                return
            }
            AsyncTaskExecutors.unboundedExecutor.execute(
                UserQueryRunnable(refresh, items, notifyChange))
        } else {
            for (uid in uids) {
                // An existing entry keeps its retry count, so enqueuing an id twice does not reset
                // it.
                if (!userRequestQueue.containsKey(uid)) {
                    userRequestQueue[uid] = 0
                }
            }
        }
    }

    /**
     * Collects queued ids whose retry count is at most 3 and hands them back to queryUserInfo,
     * which dispatches them or leaves them parked. Null-valued entries are removed during the
     * scan. bumpUserRetry removes an entry once its count has reached 2, so each stored count is
     * 0, 1 or 2.
     */
    private fun flushUserQueue(refresh: Boolean) {
        if (userRequestQueue.isEmpty()) return

        val updates = mutableListOf<Long>().apply {
            val iterator = userRequestQueue.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val retryCount = entry.value ?: run {
                    iterator.remove()
                    continue
                }

                if (retryCount <= 3) {
                    add(entry.key)
                }
            }
        }
        // notifyChange is left at the default declared by IContactQuerier, since an override
        // cannot declare its own.
        queryUserInfo(updates, refresh)
    }

    /**
     * Uses the same scan as flushUserQueue, for groups. The collected ids go to enqueueGroups,
     * which filters them against requestingGroup before dispatching.
     */
    private fun flushGroupQueue() {
        if (groupRequestQueue.isEmpty()) return

        val updates = mutableListOf<Long>().apply {
            val iterator = groupRequestQueue.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                val retryCount = entry.value ?: run {
                    iterator.remove()
                    continue
                }
                if (retryCount <= 3) {
                    add(entry.key)
                }
            }
        }

        enqueueGroups(updates)
    }

    /**
     * Blocking single-user fetch that returns the stored row. It returns null for ids below
     * 100000, when ApiDelegate.isReconnecting() returns false, on a non-200 or empty reply, and on
     * any exception. The retry map is not touched.
     */
    @WorkerThread
    fun queryUserInfoSync(uid: Long, isRefresh: Boolean, notifyChange: Boolean = true): UserTable? {
        if (uid < 100000L) return null
        if (!ApiDelegate.isReconnecting()) return null
        return try {
            val response = contactRepository.queryUsersInfoSync(isRefresh, listOf(uid), notifyChange)
            if (200 == response.code && response.body != null) {
                val body = response.body!! as PbUser.UserInfoQueryResponse
                // Only the first returned user is used.
                if (body.dataCount == 0) null else {
                    val data = body.dataList.first()
                    // 转为用户表
                    val userTable: UserTable? = Dao.userDao?.getUserById(data.uid)
                    val userItem = if (userTable != null) {
                        DbConverter.updateUserFromInfo(userTable, data)
                        Dao.userDao?.update(userTable)
                        userTable
                    } else {
                        val entity = DbConverter.userInfoToTable(data, null)
                        Dao.userDao?.insert2(entity)
                        entity
                    }
                    // The broadcast is sent regardless of notifyChange, which only reaches the
                    // repository.
                    ContactBroadcaster.notifyUserInfo(arrayOf(userItem))
                    userItem
                }
            } else null
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    }

    /**
     * 挂起接口方式
     */
    override suspend fun queryUserInfoUseCoroutine(uid: Long, isRefresh: Boolean): UserTable? {
        // Uses the same checks as queryUserInfoSync but suspends instead of blocking. The
        // repository also returns a map of extended info keyed by uid.
        if (uid < 100000L) return null
        if (!ApiDelegate.isReconnecting()) return null
        return try {
            val (response, infoMap) = contactRepository.queryUsersInfo(
                false, isRefresh, uid)
            if (200 == response.code) {
                if (response.body == null) null else {
                    val body = response.body!! as PbUser.UserInfoQueryResponse
                    if (body.dataCount <= 0) null else {
                        val data: PbUser.UserInfo = body.dataList[0]
                        LogUtil.logVerbose("==> User info:$data")

                        // The extended info is read before the branch but used only by
                        // userInfoToTable when a new row is inserted.
                        val extend: UserInfoExtend? = infoMap[data.uid]
                        val userTable: UserTable? = Dao.userDao?.loadUserById(data.uid)
                        val item = if (userTable != null) {
                            DbConverter.updateUserFromInfo(userTable, data)
                            Dao.userDao?.updateSuspend(userTable)
                            userTable
                        } else {
                            val newUserTable = DbConverter.userInfoToTable(data, extend)
                            Dao.userDao?.insertSuspend(newUserTable)
                            newUserTable
                        }
                        // 刷新接口
                        ContactBroadcaster.notifyUserInfo(arrayOf(item))
                        item
                    }
                }
            } else null
        } catch (e: Exception) {
            LogUtil.e(e)
            null
        }
    }

    /**
     * Fetches many users concurrently and returns the stored row for every user the server
     * returned. Ids below 100000 are dropped first. The rest go out in chunks of 50, all started
     * at once on Dispatchers.IO.
     */
    suspend fun queryUsersInfoUseCoroutine(refresh: Boolean,
                                           uids: LongArray,
                                           notifyChange: Boolean = true): List<UserTable> {
        if (uids.isEmpty()) return emptyList()

        val items = ArrayList<Long>()
        items.addAll(uids.filter { it >= 100000L })

        if (items.isEmpty()) return emptyList()

        if (!ApiDelegate.isReconnecting()) return emptyList()

        val retList = ArrayList<UserTable>()

        val chunks = items.chunked(50)
        val defer = mutableListOf<Deferred<Pair<ApiResponse<PbUser.UserInfoQueryResponse>, Map<Long, UserInfoExtend>>>>()
        // withContext returns only after every async child finishes, and an exception from any
        // chunk leaves this function uncaught. The awaitAll below therefore only collects finished
        // results.
        withContext(Dispatchers.IO) {
            for (chunk in chunks) {
                defer.add(async { contactRepository.queryUsersInfo(false, refresh, *chunk.toLongArray()) })
            }
        }

        val results = defer.awaitAll()

        // Failed chunks are skipped, not retried, so the returned list can be shorter than the
        // input. For 120 ids where the second chunk fails, at most 70 rows come back.
        for (result in results) {
            val response = result.first
            if (200 != response.code) continue
            if (null == response.body) continue

            val body = response.body!! as PbUser.UserInfoQueryResponse
            if (body.dataCount <= 0) continue

            for (user in body.dataList) {
                val userTable: UserTable? = Dao.userDao?.getUserByIdAsync(user.uid)
                val item = if (userTable != null) {
                    DbConverter.updateUserFromInfo(userTable, user)
                    Dao.userDao?.updateSuspend(userTable)
                    userTable
                } else {
                    // result.second is the extended-info map of this chunk's reply, keyed by uid.
                    val newUserTable = DbConverter.userInfoToTable(user, result.second[user.uid])
                    Dao.userDao?.insertSuspend(newUserTable)
                    newUserTable
                }
                // Unlike the blocking paths, the broadcast here honours notifyChange.
                if (notifyChange) {
                    ContactBroadcaster.notifyUserInfo(arrayOf(item))
                }
                retList.add(item)
            }
        }
        return retList
    }

    /**
     * Acts only when code is 2, uid is 200 and a result message is present. It then flushes both
     * retry maps, which dispatches their entries if ApiDelegate.isReconnecting() returns true at
     * that moment.
     */
    override fun onAutoLogin(code: Int, uid: Long, message: String?, result: MessageLite?) {
        if (2 == code && 200L == uid) {
            if (result != null) {
                // 处理缓存用户：...
                if (userRequestQueue.isNotEmpty()) {
                    flushUserQueue(false)
                }
                // 处理群组：...
                if (groupRequestQueue.isNotEmpty()) {
                    flushGroupQueue()
                }
            }
        }
    }

    /**
     * Fetches online status in concurrent chunks of 50 and copies it into the stored user rows.
     * Every returned status is in the result, including those for users with no stored row.
     */
    suspend fun queryOnlineStatus(lids: LongArray): List<PbUser.UserOnlineInfo> {
        if (lids.isEmpty()) return emptyList()

        val uids = mutableListOf<Long>().apply {
            this.addAll(lids.toList())
        }

        if (uids.isEmpty()) return emptyList()

        if (!ApiDelegate.isReconnecting()) return emptyList()

        // 创建数组列表
        val retList = mutableListOf<PbUser.UserOnlineInfo>()

        val chunks = uids.chunked(50)
        // 准备异步接口的请求
        val defer = mutableListOf<Deferred<ApiResponse<PbUser.UserOnlineInfosQueryResponse>>>()
        withContext(Dispatchers.IO) {
            for (chunk in chunks) {
                defer.add(async { contactRepository.queryUsersOnlineInfo(chunk) })
            }
        }

        val responses = defer.awaitAll()

        for (response in responses) {
            if (200 != response.code) continue
            if (null == response.body) continue

            val body = response.body!! as PbUser.UserOnlineInfosQueryResponse
            if (body.dataCount <= 0) continue

            for (item in body.dataList) {
                // Flags and extra info are copied on every match. The first entry of infoList,
                // when present, supplies the login and logout times.
                val userTable = Dao.userDao?.getUserByIdAsync(item.uid)?.apply {
                    onlineFlag = item.flags
                    val sources = item.infoList.firstOrNull() as PbUser.UserLoginMutiLoginInfo?
                    if (sources != null) {
                        loginInTime = sources.ti
                        loginOutTime = sources.to
                    }
                    info = item.extraInfo.toByteArray()
                }

                if (userTable != null) {
                    Dao.userDao?.updateSuspend(userTable)
                }

                retList.add(item)
            }
        }
        return retList
    }

    /**
     * Fetches news records by id, inserts every non-null record and broadcasts them all in one
     * call. No ApiDelegate.isReconnecting() check is made, and exceptions from the repository are
     * not caught here.
     */
    suspend fun querySystemNewsInfo(newsIds: Collection<Long>) {
        if (newsIds.isEmpty()) return

        val response = contactRepository.queryNewsInfo(newsIds)
        if (200 == response.code && response.body != null) {
            val dataList = (response.body!! as PbNews.NewsInfosQueryResponse).dataList
            // An empty list returns without any insert or broadcast.
            if (dataList.isNullOrEmpty()) return

            val tables = ArrayList<NewsInfoTable>()
            for (info in dataList) {
                if (info != null) {
                    tables.add(NewsInfoTable.of(info))
                }
            }
            Dao.newsInfoDao?.insertAllSuspend(tables)
            ContactBroadcaster.notifyNewsInfo(*tables.toTypedArray())
        }
    }

    /**
     * Sends one request per uid, all concurrently, and maps each uid to its reply body. Uids whose
     * reply has a null body are absent from the map. Only the body is checked, not the reply code.
     */
    suspend fun queryUserPubInfos(uids: LongArray): Map<Long, PbUserEx.UserPubInfoQueryResponse> {
        if (uids.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()

        // 准备数据信息
        val response = HashMap<Long, PbUserEx.UserPubInfoQueryResponse>()

        // 异步查询
        val pairs = mutableListOf<Deferred<Pair<Long, ApiResponse<PbUserEx.UserPubInfoQueryResponse>>>>()
        withContext(Dispatchers.IO) {
            for (uid in uids) {
                pairs.add(async { Pair(uid, contactRepository.obtainUserGradeInfo(uid)) })
            }
        }

        val results = pairs.awaitAll()
        for (result in results) {
            val body = result.second.body ?: continue
            // Each kept body also refreshes the grade and region held in UserCache for that uid.
            response[result.first] = body
            // 更新用户信息
            UserCache.updateGradeAndRegion(result.first, body)
        }

        return response
    }

    /**
     * Fetches one group, optionally with its level from GroupCache, stores it and broadcasts the
     * stored row. It returns null when ApiDelegate.isReconnecting() returns false, on a non-200
     * code or null body, and on any exception, which is only logged.
     */
    suspend fun queryGroupInfo(gid: Long, withLevel: Boolean): GroupInfoTable? {
        if (!ApiDelegate.isReconnecting()) return null
        try {
            val response = contactRepository.queryGroupInfo(gid)
            // The level is fetched before the reply code is checked, so it is requested even when
            // the group fetch fails.
            val level = if (withLevel) {
                GroupCache.getGroupLevels(longArrayOf(gid), false)[gid]
            } else null

            return if (200 == response.code) {
                val body = response.body as PbGroup.GroupInfoQueryResponse? ?: return null
                val info = body.group
                val count = body.count

                val groupInfoTable: GroupInfoTable? = Dao.groupInfoDao?.loadGroupInfo(info.gid)
                (if (groupInfoTable != null) {
                    groupInfoTable.count = count
                    // A null level leaves the stored level unchanged, while a new row gets 0.
                    if (level != null) {
                        groupInfoTable.level = level
                    }
                    DbConverter.updateGroupInfoTable(groupInfoTable, info)
                    Dao.groupInfoDao?.updateSuspend(groupInfoTable)
                    groupInfoTable
                } else {
                    val newGroupInfoTable =
                        DbConverter.groupInfoToTable(info)!!.apply {
                            this.count = count
                            this.level = level ?: 0
                        }

                    Dao.groupInfoDao?.insertSuspend(newGroupInfoTable)
                    newGroupInfoTable
                }).apply { ContactBroadcaster.notifyGroupInfo(arrayOf(this)) }
            } else null
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        return null
    }

    /**
     * Blocking variant of queryGroupInfo with no level and no broadcast. The member count from the
     * reply is written into the row.
     */
    fun queryGroupInfoSync(gid: Long): GroupInfoTable? {
        if (!ApiDelegate.isReconnecting()) return null
        try {
            val response = contactRepository.queryGroupInfoSync(gid)
            return if (200 == response.code) {
                val body = response.body as PbGroup.GroupInfoQueryResponse? ?: return null
                val info = body.group
                val count = body.count
                val groupInfoTable = Dao.groupInfoDao?.getGroupInfo(info.gid)
                if (groupInfoTable != null) {
                    groupInfoTable.count = count
                    DbConverter.updateGroupInfoTable(groupInfoTable, info)
                    Dao.groupInfoDao?.update(groupInfoTable)
                    groupInfoTable
                } else {
                    val newGroupInfoTable = DbConverter.groupInfoToTable(info)!!
                    newGroupInfoTable.count = count
                    Dao.groupInfoDao?.insert2(newGroupInfoTable)
                    newGroupInfoTable
                }
            } else null
        } catch (e: Exception) {
            LogUtil.e(e)
        }
        return null
    }

    /**
     * Pages through all members, then, if every page was read, replaces every stored member of
     * the group with the fetched list.
     */
    suspend fun queryGroupMembers(gid: Long) {
        val entities: MutableList<GroupMemberTable> = mutableListOf()
        val list = mutableListOf<PbGroup.GroupMemberInfo>()
        try {
            // A failed page aborts here, before the delete, so the stored members stay as they
            // were.
            queryGroupAllMembers(gid, memberOffset, pageSize, list)
        } catch (e: Exception) {
            return
        }
        // An empty fetch still reaches the delete below, so a group whose first page comes back
        // empty ends with no stored members.
        if (list.isNotEmpty()) {
            for (member in list) {
                val groupMemberTable = DbConverter.groupMemberInfoToTable(member)
                groupMemberTable.groupId = gid
                entities.add(groupMemberTable)
            }
        }

        LogUtils.d("清除群成员")
        // The delete runs before the insert, so rows for members missing from the fetched list do
        // not remain.
        Dao.groupMemberInfoDao?.apply {
            deleteByGroupId(gid)
            insertAllSuspend(entities)
        }
    }

    /**
     * Reads one page and recurses while each page is full, appending every member to list. With a
     * page size of 200 and exactly 400 members, the third request returns 0 items and ends the
     * chain. A non-200 code or an exception is logged and rethrown, which unwinds every level of
     * the recursion.
     */
    private suspend fun queryGroupAllMembers(gid: Long,
                                             offset: Int = 0,
                                             pageSize: Int = 10,
                                             list: MutableList<PbGroup.GroupMemberInfo>,
                                             isRefresh: Boolean = false) {
        try {
            val response = contactRepository.obtainGroupMemberInfo(gid,
                offset, pageSize, isRefresh)
            if (200 == response.code && response.body != null) {
                val body = response.body!! as PbGroup.GroupMemberListQueryResponse
                list.addAll(body.dataList)
                // A short page is taken as the last one. The recursive call uses the pageSize
                // field, not the parameter.
                val hasNext = body.dataCount == pageSize
                if (hasNext) {
                    queryGroupAllMembers(gid, offset + pageSize, this.pageSize, list, isRefresh)
                }
                memberOffset = 0
            } else throw IllegalStateException("member page code ${response.code}")
        } catch (e: Exception) {
            LogUtil.e(e)
            throw e
        }
    }

    /**
     * Reads a single page of members without storing it. Exceptions and non-200 or empty replies
     * yield an empty list.
     */
    suspend fun fetchGroupMembers(
        groupId: Long,
        offset: Int = 0,
        count: Int = 9,
        refresh: Boolean = false
    ): List<PbGroup.GroupMemberInfo> {
        return try {
            val response = contactRepository.obtainGroupMemberInfo(groupId, offset, count, refresh)
            if (200 == response.code && response.body != null) {
                response.body!!.dataList
            } else emptyList()
        } catch (e: Exception) {
            LogUtil.e(e)
            emptyList()
        }
    }

    /**
     * Raises the count for a queued id, or removes the id once its count has reached 2. An id
     * enqueued at 0 goes to 1, then to 2, and its third failure removes it. Ids not in the map are
     * ignored.
     */
    private fun bumpUserRetry(uid: Long) {
        try {
            val retryAmount = userRequestQueue[uid] ?: return
            if (retryAmount < 2) {
                userRequestQueue[uid] = retryAmount + 1
            } else {
                userRequestQueue.remove(uid)
            }
        } catch (e: Exception) {
            LogUtil.logWarnThrowable(e)
        }
    }

    /**
     * Applies the same counting rule as bumpUserRetry to the group map.
     */
    private fun bumpGroupRetry(gid: Long) {
        try {
            val retryCount = groupRequestQueue[gid] ?: return
            if (retryCount < 2) {
                groupRequestQueue[gid] = retryCount + 1
            } else {
                groupRequestQueue.remove(gid)
            }
        } catch (e: Exception) {
            LogUtil.logWarnThrowable(e)
        }
    }

    /**
     * Vararg entry point for enqueueGroups.
     */
    fun enqueueGroupIds(vararg gids: Long) {
        if (gids.isEmpty()) return
        enqueueGroups(gids.toList())
    }

    /**
     * When ApiDelegate.isReconnecting() returns true, dispatches a GroupQueryRunnable for ids not
     * already in flight. Otherwise it parks each id in the retry map with count 0, and an existing
     * entry keeps its count.
     */
    fun enqueueGroups(gids: Collection<Long>) {
        if (gids.isEmpty()) return
        // When that id is present, the current stack trace is only logged as an error; the ids are
        // still handled as usual afterwards.
        if (gids.contains(415744L)) {
            val exp = Throwable()
            val trace = Log.getStackTraceString(exp)
            LogUtil.logError(trace)
        }
        // 在请求队列中找到未加载的群信息
        if (ApiDelegate.isReconnecting()) {
            // 批量查询
            val items = gids.filter { !requestingGroup.contains(it) }
            // The runnable is started even when every id was filtered out; its run then returns
            // early without a request.
            val tasks = GroupQueryRunnable(items)
            AsyncTaskExecutors.unboundedExecutor.execute(tasks)
        } else {
            for (gid in gids) {
                if (!groupRequestQueue.containsKey(gid)) {
                    groupRequestQueue[gid] = 0
                }
            }
        }
    }

    /** [enqueueUserInfos] under the name ConversationHelper uses. */
    fun enqueueUser(needRefresh: Boolean, notifyChange: Boolean, vararg uids: Long) =
        enqueueUserInfos(needRefresh, notifyChange, *uids)

    /**
     * Drops ids below 100000 and passes the rest to queryUserInfo, which sends them or parks them.
     */
    fun enqueueUserInfos(needRefresh: Boolean,
                                  notifyChange: Boolean,
                                  vararg uids: Long) {
        if (uids.isEmpty()) return

        // 准备需要更新的 vvv
        val items = mutableListOf<Long>()

        for (uid in uids) {
            if (uid >= 100000L) {
                items.add(uid)
            }
        }
        queryUserInfo(items.toList(), needRefresh, notifyChange)
    }

    /**
     * Single-id shorthand for enqueueGroupIds.
     */
    fun enqueueGroup(group: Long) {
        enqueueGroupIds(group)
    }
}
