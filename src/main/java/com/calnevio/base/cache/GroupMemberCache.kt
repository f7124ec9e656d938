/*
 * Keeps an in-memory map of group member display bundles and fills it from group info, the local
 * member table and the server. Lookups check an LruCache of up to 100 groups first, each holding a
 * LongSparseArray keyed by uid. Otherwise they build a bundle from GroupCache data and overlay any
 * stored GroupMemberTable row, and the disk paths write the result back through putToMemoryCache.
 * fetchMembers marks a group in queriedGroups and runs MemberQueryTask on a background executor.
 * That task pages the group's member list from the server, replaces its database rows, refills the
 * memory cache and notifies GroupQueryFeedback listeners on the main thread.
 */
package com.calnevio.base.cache

import android.util.LongSparseArray
import android.util.LruCache
import androidx.annotation.WorkerThread
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.ContactQueryRepository
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.im.PbGroup
import java.lang.ref.WeakReference
import java.util.Collections

object GroupMemberCache {

    /** The object itself, for callers that write GroupMemberCache.instance. */
    @JvmField
    val instance: GroupMemberCache = this

    private val repository by lazy { ContactQueryRepository() }
    private val groupRepository by lazy { GroupRepository() }
    private val cache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // The capacity of 100 counts groups, not members, because the default LruCache sizeOf is 1
        // per entry; evicting a group drops all of its member bundles at once.
        LruCache<Long, LongSparseArray<GroupMemberBundle>>(100)
    }
    /**
     * Group ids whose member list has been requested; wrapped with Collections.synchronizedList
     * because MemberQueryTask removes ids from a worker thread while callers add and check them.
     */
    private val queriedGroups by lazy { Collections.synchronizedList(ArrayList<Long>()) }
    /**
     * Listeners are held weakly, so a registered GroupQueryFeedback that nothing else references
     * can be collected; cleared references are skipped when notifying rather than removed.
     */
    private val groupFeedbackList by lazy { ArrayList<WeakReference<GroupQueryFeedback>>() }

    /**
     * Compares each live referent by equality, so adding the same listener twice keeps a single
     * entry.
     */
    fun addFeedback(feedback: GroupQueryFeedback) {
        for (weakReference in groupFeedbackList) {
            if (weakReference.get() == feedback) {
                return  //避免重复添加
            }
        }
        groupFeedbackList.add(WeakReference(feedback))
    }

    /**
     * Drops every cached bundle, all listeners and all queried marks, so later lookups go back to
     * the database and the network.
     */
    fun clear2() {
        cache.evictAll()
        groupFeedbackList.clear()
        queriedGroups.clear()
    }

    /**
     * Removing the queried mark along with the cached group lets the next getGroupMemberBundle or
     * fetchMembers call request the member list again.
     */
    fun invalidate(groupId: Long) {
        cache.remove(groupId)
        queriedGroups.remove(groupId)
    }

    /**
     * Returns the cached bundle if present, otherwise one built from group info and overlaid with
     * the stored member row. It returns null when the group is unknown, or when no row exists and
     * the group was already requested. Bundles built here are not put into the memory cache.
     */
    suspend fun getGroupMemberBundle(groupId: Long, uid: Long): GroupMemberBundle? {
        var memberBundle = cache[groupId]?.get(uid)
        if (memberBundle != null) {
            return memberBundle
        }

        // Without group info no bundle can be built, so null is returned before the member table
        // is read.
        val groupInfo = GroupCache.get(groupId) ?: return null
        //GroupMemberTable可能为空哦
        memberBundle = GroupMemberBundle.fromDatabase(uid, groupInfo)
        val groupMember = Dao.groupMemberInfoDao?.queryMember(groupId, uid)
        memberBundle.isolate = groupInfo.isGroupMemberHelp()
        if (groupMember != null) {
            memberBundle.applyMember(groupMember)
            return memberBundle
        }

        // A marked group has already been requested, so a missing row yields null here instead of
        // another request.
        if (queriedGroups.contains(groupId)) {
            return null;
        }

        //请求群成员
        ContactQuerier.queryGroupMembers(groupId)
        queriedGroups.add(groupId)
        ContactQuerier.queryGroupMembers(groupId)
        // The database is read again; the group's cached bundles and its queried mark are kept.
        // If there is still no row, the bundle built from group info is returned.
        //查询数据库
        val info = Dao.groupMemberInfoDao?.queryMember(groupId, uid) ?: return memberBundle
        memberBundle.applyMember(info)
        //bundle一定不为空
        return memberBundle
    }

    /**
     * Skips the memory cache, and group info may come from memory or disk. Only a bundle backed by
     * a stored member row is cached; a bundle built from group info alone is returned uncached and
     * is rebuilt on the next call.
     */
    suspend fun getFromDiskCache(groupId: Long, uid: Long): GroupMemberBundle? {
        val groupInfo = GroupCache.getFromMemoryOrDisk(groupId) ?: return null
        val memberBundle = GroupMemberBundle.fromDatabase(uid, groupInfo) //GroupMemberTable可能为空哦
        memberBundle.isolate = groupInfo.isGroupMemberHelp()
        val groupMember = Dao.groupMemberInfoDao?.queryMember(groupId, uid) ?: return memberBundle
        memberBundle.applyMember(groupMember)
        putToMemoryCache(groupId, uid, memberBundle)
        return memberBundle
    }

    @WorkerThread
    fun getFromDiskCacheSync(groupId: Long, uid: Long): GroupMemberBundle? {
        val groupInfo = GroupCache.getFromMemoryOrDiskSync(groupId) ?: return null
        val userInfo = UserCache.getOrLoadSync(uid) //账号信息可能为空
        val memberBundle = GroupMemberBundle.fromGroupInfo(uid, userInfo, groupInfo) //GroupMemberTable可能为空哦
        memberBundle.isolate = groupInfo.isGroupMemberHelp()
        val groupMember =
            Dao.groupMemberInfoDao?.queryMemberBlocking(groupId, uid) ?: return memberBundle
        memberBundle.applyMember(groupMember)
        putToMemoryCache(groupId, uid, memberBundle)
        return memberBundle
    }

    /** [getFromMemoryCache] under the name ConversationHelper uses. */
    fun getBundleFromMemory(groupId: Long, uid: Long): GroupMemberBundle? = getFromMemoryCache(groupId, uid)

    fun getFromMemoryCache(groupId: Long, uid: Long): GroupMemberBundle? {
        return cache[groupId]?.get(uid)
    }

    /**
     * Checks memory, then getFromDiskCache; this path never reaches the network.
     */
    suspend fun getBundle(groupId: Long, uid: Long): GroupMemberBundle? {
        val memoryBundle = getFromMemoryCache(groupId, uid)
        if (memoryBundle != null) {
            return memoryBundle
        }
        return getFromDiskCache(groupId, uid)
    }

    @WorkerThread
    fun getBundleSync(groupId: Long, uid: Long): GroupMemberBundle? {
        val memoryBundle = getFromMemoryCache(groupId, uid)
        if (memoryBundle != null) {
            return memoryBundle
        }
        return getFromDiskCacheSync(groupId, uid)
    }

    /**
     * With remote false this is the database row, possibly null. With remote true the server is
     * asked for this one member, and the reply is converted, given the alias from the user cache,
     * stored and returned. A failed reply or an empty data list yields null even when a local row
     * exists.
     */
    suspend fun getGroupMember(groupId: Long, uid: Long, remote: Boolean): GroupMemberTable? {
        val member = Dao.groupMemberInfoDao?.queryMember(groupId, uid)
        if (!remote) {
            return member
        }
        val response = groupRepository.obtainGroupOneMembersInfo(groupId, listOf(uid))
        if (!response.success()) {
            return null
        }
        // Parsed as (body?.dataCount ?: 0) <= 0, so a missing body counts as zero and dataList[0]
        // below is read only when at least one entry is reported.
        if (response.body?.dataCount ?: 0 <= 0) {
            return null
        }
        val userCache = UserCache.get(uid)
        val info = response.body!!.dataList[0]
        val table = DbConverter.groupMemberInfoToTable(info)
        DbConverter.fillGroupMemberAlias(userCache, table)
        Dao.groupMemberInfoDao?.insertSuspend(table)
        return table
    }

    /**
     * Every uid gets an entry, null when there is no local row, and only those uids go to
     * GroupQuerier in one batch. Example: for uids [1, 2, 3] with only 2 stored, 1 and 3 are
     * queried; if the server returns only 1, uid 3 stays mapped to null.
     */
    suspend fun getGroupMembers(
        groupId: Long,
        uids: LongArray
    ): Map<Long, GroupMemberTable?> {
        if (uids.isEmpty()) {
            return emptyMap()
        }
        val map = HashMap<Long, GroupMemberTable?>()
        //本地查询
        val pendingList = ArrayList<Long>()
        for (uid in uids) {
            val table = Dao.groupMemberInfoDao?.queryMember(groupId, uid)
            map[uid] = table
            if (table == null) {
                pendingList.add(uid)
            }
        }
        if (pendingList.isEmpty()) {
            return map
        }
        val array = pendingList.toLongArray()
        val members = GroupQuerier.queryGroupMembers(groupId, array)//远程查询
        // Returned members overwrite their entries by memberId; a uid the server did not return
        // keeps its null.
        for (member in members.filterNotNull()) {
            map[member.memberId] = member
        }
        return map
    }

    /**
     * Starts at most one background fetch per group while its mark is set. The uids only choose
     * which members get user info loaded and listeners notified; the task pages through the whole
     * group.
     */
    fun fetchMembers(groupId: Long, vararg uids: Long) {
        //已请求群成员
        if (queriedGroups.contains(groupId)) {
            return
        }
        queriedGroups.add(groupId)
        AsyncTaskExecutors.boundedExecutor.execute(MemberQueryTask(groupId, uids.toTypedArray()))
    }

    /**
     * Removes the first matching entry and stops; cleared references are left in place.
     */
    fun removeFeedback(feedback: GroupQueryFeedback) {
        val iterator: MutableIterator<WeakReference<GroupQueryFeedback>> = groupFeedbackList.iterator()
        while (iterator.hasNext()) {
            val weakReference = iterator.next()
            val callback = weakReference.get()
            if (callback == feedback) {
                groupFeedbackList.remove(weakReference)
                break
            }
        }
    }

    /**
     * 用于监听群成员的变化
     */
    interface GroupQueryFeedback {
        /**
         * Called on the main thread for each fetched member whose uid was passed to fetchMembers,
         * after that member's bundle is in the memory cache.
         */
        fun onMemberUpdated(groupId: Long, uid: Long, bundle: GroupMemberBundle)
    }

    /**
     * offset is instance state advanced across recursive page calls and reset to 0 once the last
     * page has been processed.
     */
    private class MemberQueryTask(
        private val groupId: Long,
        private val memberUids: Array<Long>
    ) : Runnable {

        private var offset = 0
        /**
         * A page whose dataCount differs from 200 is treated as the last one; a count of exactly
         * 200 triggers another request.
         */
        private val pageSize = 200

        /**
         * Requests one page at offset, appends it to list and recurses with offset + 200 while
         * pages are full. Example: 450 members arrive as 200, 200 and 50; the page of 50 ends
         * paging and all 450 entries are processed. A non-200 code or a missing body returns
         * without processing what was gathered.
         */
        private fun fetchMembersPage(list: MutableList<PbGroup.GroupMemberInfo>) {
            try {
                val response =
                    repository.createGroupMemberListCall(groupId, offset, pageSize)
                        .execute()
                val apiResponse = repository.toApiResponse(response)
                if (200 != apiResponse.code || apiResponse.body == null) {
                    return
                }
                val dataList = apiResponse.body!!.dataList
                list.addAll(dataList)
                val count = apiResponse.body!!.dataCount
                if (count != pageSize) {
                    offset = 0
                    //查询完成
                    val groupInfo =
                        GroupCache.getFromMemoryOrDiskSync(groupId)
                    // Rows are deleted only when something was fetched, so an empty result leaves
                    // the existing rows in place.
                    if (list.isNotEmpty()) {
                        Dao.groupMemberInfoDao?.deleteGroupMembersBlocking(groupId)
                    }
                    val tables = ArrayList<GroupMemberTable>()
                    for (info in list) {
                        val table = DbConverter.groupMemberInfoToTable(info)
                        tables.add(table)
                        val memberBundle: GroupMemberBundle
                        if (groupInfo != null) {
                            // Blocking user loads are limited to the uids the caller asked about;
                            // other members get null user info.
                            val userInfo =
                                if (memberUids.contains(info.uid)) UserCache.getOrLoadSync(info.uid) else null
                            memberBundle =
                                GroupMemberBundle.fromGroupInfo(info.uid, userInfo, groupInfo)
                        } else {
                            // Without group info the bundle is built from per-user values in the
                            // user table, which default to 0 or an empty array when the DAO or the
                            // value is absent.
                            val prettyETM: Long = Dao.userDao?.getPrettyEtm(info.uid) ?: 0L
                            val vip = Dao.userDao?.getVip(info.uid) ?: 0L
                            val vipSets = Dao.userDao?.getVipBySets(info.uid) ?: ByteArray(0)
                            val ofc = Dao.userDao?.getOfc(info.uid) ?: 0L

                            //没有群组信息
                            memberBundle = GroupMemberBundle(
                                groupId, info.uid, 0, "", info.name, prettyETM,
                                vip, vipSets, info.admin, info.silent, false,
                                "", "", false, false, ofc
                            )
                        }
                        // These server values are applied on both branches and override what the
                        // bundle constructor or factory set.
                        memberBundle.showName = info.name
                        memberBundle.adminFlag = info.admin
                        memberBundle.silentEndTime = info.silent
                        // Each member is cached before the notification is posted, so a listener
                        // reading getFromMemoryCache sees the new bundle.
                        putToMemoryCache(groupId, info.uid, memberBundle)
                        if (memberUids.contains(info.uid)) {
                            // The notification is posted to the main thread, so it can arrive
                            // after this loop has moved on or finished.
                            UiUtil.runOnMainThread {
                                notifyFeedbacks(this@MemberQueryTask, info, memberBundle)
                            }
                        }
                    }
                    // insert into database
                    if (tables.isNotEmpty()) {
                        // The database is written after every bundle has been cached and its
                        // notification posted.
                        Dao.groupMemberInfoDao?.insertAll(tables)
                    }
                    return
                }
                offset += pageSize
                fetchMembersPage(list);
            } catch (e: Exception) {
                LogUtil.logErrorThrowable(e)
            } finally {
                // Runs at every level, on success or failure, clearing the group's mark so
                // fetchMembers can start a new task for it.
                queriedGroups.remove(groupId)
            }
        }

        private fun notifyFeedbacks(
            task: MemberQueryTask,
            member: PbGroup.GroupMemberInfo,
            group: GroupMemberBundle
        ) {
            for (weakReference in groupFeedbackList) {
                val feedback: GroupQueryFeedback = weakReference.get() ?: continue
                feedback.onMemberUpdated(task.groupId, member.uid, group)
            }
        }


        override fun run() {
            // Starts at the current offset with an empty accumulator.
            fetchMembersPage(ArrayList())
        }
    }


    /**
     * Sets isolate on every cached bundle of the group; a group not in memory is skipped, and the
     * database is not touched.
     */
    fun updateGroupMemberHelp(groupId: Long, help: Boolean) {
        val sparseArray = cache[groupId] ?: return
        for (i in 0 until sparseArray.size()) {
            val key = sparseArray.keyAt(i)
            val value = sparseArray.valueAt(i)
            //更新
            value.isolate = help
        }
    }

    /**
     * Same effect as updateGroupMemberHelp: only in-memory bundles of the group are changed.
     */
    fun refreshGroupMemberHelp(groupId: Long, help: Boolean) {
        val sparseArray = cache[groupId] ?: return
        for (i in 0 until sparseArray.size()) {
            val key = sparseArray.keyAt(i)
            val value = sparseArray.valueAt(i)
            //更新
            value.isolate = help
        }
    }

    /**
     * With a local row only the admin column is updated. Otherwise the member is fetched from the
     * server and stored as returned, so on that path the stored admin value comes from the server.
     * The memory cache is not touched on either path.
     */
    suspend fun updateMemberAdmin(groupId: Long, uid: Long, admin: Int) {
        val member = Dao.groupMemberInfoDao?.queryMember(groupId, uid)
        if (member != null) {
            val dao = Dao.groupMemberInfoDao
            if (dao != null) {
                dao.updateAdmin(groupId, uid, admin)
                return
            }
        }
        val response = groupRepository.obtainGroupOneMembersInfo(groupId, listOf(uid))
        if (!response.success()) {
            return
        }
        if (response.body?.dataCount ?: 0 <= 0) {
            return
        }
        val userCache = UserCache.get(uid)
        val info = response.body!!.dataList[0]
        val table = DbConverter.groupMemberInfoToTable(info)
        DbConverter.fillGroupMemberAlias(userCache, table)
        Dao.groupMemberInfoDao?.insertSuspend(table)
    }

    /**
     * Holding the cache's monitor makes finding or creating the group's array one step for callers
     * that take the same lock; a put for an existing uid replaces its bundle.
     */
    fun putToMemoryCache(groupId: Long, uid: Long, value: GroupMemberBundle) {
        synchronized(cache) {
            val sparseArray = cache[groupId]
            sparseArray?.put(uid, value) ?: run {
                val newSparseArray = LongSparseArray<GroupMemberBundle>()
                newSparseArray.put(uid, value)
                cache.put(groupId, newSparseArray)
            }
        }
    }

    /**
     * Removes only that member; the group's array stays in the cache even when it becomes empty.
     */
    fun removeFromMemoryCache(groupId: Long, uid: Long) {
        cache[groupId]?.remove(uid)
    }

}
