/*
 * Looks up group records in three tiers: a 200-entry in-memory LruCache, the local database
 * through Dao, and the server through ContactQuerier and GroupQuerier. Each read checks memory
 * first, falls back to the database and then the network, and usually writes what it finds back
 * into memory. Every public path shares that one cache. When a database lookup comes back empty,
 * the id is handed to ContactQuerier.enqueueGroup instead of being fetched on the spot. Writes go
 * to memory first and then to the database. Network results also record the current server time
 * through GroupInfoManager.
 */
package com.calnevio.base.cache

import android.util.LruCache

import androidx.annotation.WorkerThread

import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync

import kotlin.LazyThreadSafetyMode

object GroupCache : TripleCache<Long, GroupInfoTable> {

    /** The object itself, for callers that write GroupCache.instance. */
    @JvmField
    val instance: GroupCache = this

    /**
     * Built on first access, and only once even when several threads reach it together.
     */
    private val cacheLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { createGroupCache() }
    private val cache: LruCache<Long, GroupInfoTable> get() = cacheLazy

    /** Keeps up to 200 groups in memory. */
    private fun createGroupCache() = LruCache<Long, GroupInfoTable>(200)

    /** [get] with its defaults, under the name ConversationHelper uses. */
    suspend fun getOrFetch(gid: Long): GroupInfoTable? = get(gid)

    /**
     * The isDisplay flag becomes isQueryInDB. When it is false, memory and the database are both
     * skipped and the lookup goes straight to the network.
     */
    override suspend fun get(
        key: Long,
        isDisplay: Boolean,
        chatType: Long,
        msgType: Int
    ): GroupInfoTable? {
        return getGroupOrFetch(key, isDisplay, chatType, msgType)
    }

    override suspend fun fromNetwork(key: Long, isDisplay: Boolean): GroupInfoTable? {
        return fetchFromNetwork(key, isDisplay)
    }

    override suspend fun gets(
        keys: List<Long>,
        isDisplay: Boolean,
        isSimpleMode: Boolean,
        isDebugMode: Boolean
    ): Map<Long, GroupInfoTable?> {
        if (keys.isEmpty()) return emptyMap()

        val missingKeys = ArrayList<Long>()
        val map: MutableMap<Long, GroupInfoTable?> = HashMap()
        for (key in keys) {
            // getFromMemory also reads the database and caches the hit. When isDisplay is false,
            // every key counts as missing, so keys [5, 6] both go to the network.
            val cached = if (isDisplay) getFromMemory(key) else null
            // A copy is stored so that callers who change the result don't alter the cached
            // instance.
            map[key] = cached?.copy()

            // In simple mode, a cached group whose count is zero or less counts as incomplete and
            // is fetched again. Otherwise only an absent group is fetched.
            if (isSimpleMode) {
                if ((cached?.count ?: 0) <= 0) {
                    missingKeys.add(key)
                }
            } else {
                if (cached == null) {
                    missingKeys.add(key)
                }
            }
        }

        if (missingKeys.isEmpty()) return map

        val fetched = GroupQuerier.queryGroupInfos(missingKeys.toLongArray(), fetchRank = !isSimpleMode)
        // Server results replace the placeholder entries but are not put into the cache. Keys the
        // server does not return stay mapped to their cached copy or null.
        for (group in fetched) {
            map[group.gid] = group
        }
        return map
    }


    // 从数据库获取
    suspend fun getFromDiskSuspend(gid: Long): GroupInfoTable? {
        val group = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
        if (group == null) {
            ContactQuerier.enqueueGroup(gid)
        } else {
            // A successful load is cached. A miss queues the id for a background fetch.
            cache.put(gid, group)
        }
        return group
    }

    // 从数据库获取
    @WorkerThread
    fun getFromDisk(gid: Long): GroupInfoTable? {
        val group = Dao.getGroupInfoDao()?.getGroupInfo(gid)
        if (group == null) {
            ContactQuerier.enqueueGroup(gid)
        } else {
            cache.put(gid, group)
        }
        return group
    }

    // 先数据库在网络获取
    suspend fun getFromMemoryOrDisk(gid: Long): GroupInfoTable? {
        // Only zero is rejected here. Unlike getFromDiskSuspend, a database hit is returned
        // without being cached.
        if (gid == 0L) return null
        cache[gid]?.let { return it }
        val group = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
        if (group == null) {
            ContactQuerier.enqueueGroup(gid)
        }
        return group
    }

    // 先数据库在网络获取 阻塞版本
    @WorkerThread
    /** [getFromMemoryOrDiskSync] under the name other callers use. */
    fun getGroupInfo(gid: Long): GroupInfoTable? = getFromMemoryOrDiskSync(gid)

    /**
     * Has no id check and, like getFromMemoryOrDisk, leaves database hits out of the cache.
     */
    fun getFromMemoryOrDiskSync(gid: Long): GroupInfoTable? {
        cache[gid]?.let { return it }
        val group = Dao.getGroupInfoDao()?.getGroupInfo(gid)
        if (group == null) {
            ContactQuerier.enqueueGroup(gid)
        }
        return group
    }

    // 仅网络获取
    suspend fun fetchFromNetwork(gid: Long, isDebugMode: Boolean): GroupInfoTable? {
        val group = ContactQuerier.queryGroupInfo(gid, isDebugMode) ?: return null
        // The entry is keyed by the gid the server returned, not the gid that was requested.
        putInMemory(group.gid, group)
        return group
    }

    // 仅网络获取 阻塞版本
    fun fetchFromServer(gid: Long): GroupInfoTable? {
        val group = ContactQuerier.queryGroupInfoSync(gid) ?: return null
        putInMemory(group.gid, group)
        return group
    }

    suspend fun getGroupOrFetch(
        gid: Long,
        isQueryInDB: Boolean,
        chatType: Long,
        msgType: Int
    ): GroupInfoTable? {
        // Zero and negative ids never reach any tier.
        if (gid <= 0) return null
        var minfo: GroupInfoTable? = null

        if (isQueryInDB) {
            minfo = cache[gid]
        }
        if (minfo != null) return minfo

        // 内存 没有则 查询db
        if (isQueryInDB) {
            minfo = Dao.getGroupInfoDao()?.loadGroupInfo(gid)
        }
        if (minfo != null) {
            cache.put(gid, minfo)
            return minfo
        }

        // 远程查询
        minfo = fromNetwork(gid)
        if (minfo != null) {
            cache.put(gid, minfo)
            // Marks when this group was last refreshed from the server, using the server's clock.
            GroupInfoManager.setGroupInfoTime(gid, ServerSync.getServerTime())
        }
        return minfo
    }


    suspend fun getAddressBookList(): Map<Long, GroupInfoTable?> {
        // Only the keys of the returned map are used, as the ids to resolve through gets.
        val bigGids = GroupQuerier.queryGroupBigList()
        val keys = bigGids.keys.toList()
        LogUtil.logInfo("大群个数-->${keys.size}")
        return gets(keys)
    }

    suspend fun getGroupLevels(
        gids: LongArray,
        isQueryInDB: Boolean = true
    ): Map<Long, Long> {
        if (gids.isEmpty()) return emptyMap()
        val missingKeys = ArrayList<Long>()
        val map: MutableMap<Long, Long> = HashMap()
        for (gid in gids) {
            // A level of -1 marks unknown, either because the database was skipped or because no
            // group was found. Any negative level triggers a fetch. For example, a cached level of
            // 3 for gid 7 yields {7: 3} with no network call.
            val level = if (isQueryInDB) getFromMemory(gid)?.level ?: -1 else -1
            map[gid] = level
            if (level < 0) {
                missingKeys.add(gid)
            }
        }
        if (missingKeys.isEmpty()) return map
        val fetched = GroupQuerier.queryGroupActiveGrade(missingKeys.toLongArray())
        for ((k, v) in fetched) {
            map[k] = v
        }
        return map
    }

    /**
     * Despite its name, this falls back to the database on a memory miss and caches the row.
     */
    suspend fun getFromMemory(gid: Long): GroupInfoTable? {
        if (gid <= 0) return null
        cache[gid]?.let { return it }
        val group = Dao.getGroupInfoDao()?.loadGroupInfo(gid) ?: return null
        cache.put(gid, group)
        return group
    }

    @WorkerThread
    fun preloadAll() {
        val groups = Dao.getGroupInfoDao()?.getAllGroups()
        if (groups.isNullOrEmpty()) return
        // Holding the cache's lock keeps the bulk load from interleaving with other synchronized
        // users. With more than 200 groups, the LruCache keeps only the 200 most recently
        // inserted.
        synchronized(cache) {
            for (group in groups) {
                cache.put(group.gid, group)
            }
        }
    }

    suspend fun saveGroup(gid: Long, group: GroupInfoTable) {
        cache.put(gid, group)
        Dao.getGroupInfoDao()?.insertSuspend(group)
    }

    @WorkerThread
    fun updateAnonymous(gid: Long, anonymous: Long) {
        // Changes the cached object in place if one exists. The database is updated either way.
        cache[gid]?.anonymous = anonymous
        Dao.getGroupInfoDao()?.updateAnonymous(gid, anonymous)
    }

    @WorkerThread
    fun putGroup(gid: Long, value: GroupInfoTable) {
        cache.put(gid, value)
        Dao.getGroupInfoDao()?.insert2(value)
    }


    suspend fun updateLevel(gid: Long, level: Long) {
        cache[gid]?.level = level
        Dao.getGroupInfoDao()?.updateLevel(gid, level)
    }


    fun putInMemory(gid: Long, value: GroupInfoTable) {
        cache.put(gid, value)
        GroupInfoManager.setGroupInfoTime(gid, ServerSync.getServerTime())
    }

    fun clearCache() {
        // Clears only memory. Later reads reload from the database.
        cache.evictAll()
    }

    /**
     * Reads memory only, with no database or network fallback.
     */
    fun getCached(gid: Long): GroupInfoTable? {
        return cache[gid]
    }

}
