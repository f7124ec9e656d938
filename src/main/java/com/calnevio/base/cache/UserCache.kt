/*
 * Resolves user records by uid through three tiers: a 500-entry in-memory LRU, the local database
 * via Dao, and the network via ContactQuerier. Uid 200 never hits the database or network in most
 * paths; it is built locally by ConversationHelper and cached. Suspend methods and @WorkerThread
 * blocking methods follow the same tier order, and most successful DB or network loads are written
 * back into memory. The object also assembles online status, auto-reply configuration and grade
 * lookups from the same sources, and writes users to both memory and database.
 */
package com.calnevio.base.cache

import android.util.LruCache
import androidx.annotation.WorkerThread
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.autores.createExtraInfo
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.ext.tryOrNull
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.im.PbMsg
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

/**
 * 用户信息加载工具。
 */
object UserCache : TripleCache<Long, UserTable> {

    /** The object itself, for callers that write UserCache.instance. */
    @JvmField
    val instance: UserCache = this
    /**
     * Built on first access; the synchronized lazy stops two threads from each creating their own
     * LruCache and losing entries.
     */
    private val userCache: LruCache<Long, UserTable> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createMemoryCache()
    }

    /** Keeps up to 500 users in memory. */
    private fun createMemoryCache() = LruCache<Long, UserTable>(500)

    /** 批量加载用户信息。 */
    override suspend fun gets(
        uids: List<Long>,
        allowCache: Boolean,
        queryLabels: Boolean,
        forceRefresh: Boolean
    ): Map<Long, UserTable?> {
        // An empty request returns at once, touching neither the database nor the network.
        if (uids.isEmpty()) return emptyMap()
        val rawLoadUids = mutableListOf<Long>()
        val result = hashMapOf<Long, UserTable?>()
        for (uid in uids) {
            // With allowCache false every uid falls through to the network, and the database step
            // below is skipped too.
            val table = if (allowCache) userCache[uid] else null
            // Memory hits are handed out as copy() results rather than the cached object itself,
            // so editing a result does not change the cache.
            result[uid] = table?.copy()
            if (table == null) {
                rawLoadUids.add(uid)
            }
        }
        if (allowCache) {
            // Database hits leave the pending list and are cached in memory. Example: uids [1,2,3]
            // with 1 in memory and 2 in the database send only [3] to the network.
            Dao.getUserDao()?.listByIds(rawLoadUids)?.forEach {
                rawLoadUids.remove(it.uid)
                result[it.uid] = it
                putMemory(it.uid, it)
            }
        }
        // When memory and database cover every uid, no network request is made.
        if (rawLoadUids.size == 0) return result
        // Network results overwrite the null placeholders but are not put into memory here; a uid
        // the network does not return keeps a null value in the map.
        ContactQuerier
            .queryUsersInfoUseCoroutine(refresh = forceRefresh, uids = rawLoadUids.toLongArray(), notifyChange = false)
            .forEach {
                result[it.uid] = it
            }
        return result
    }

    /** 从数据库拿用户信息，数据库没有时排队从网络加载。 */
    suspend fun fromDiskCache(uid: Long): UserTable? {
        // uid 200 对应客服用户
        if (uid == 200L) {
            // The service user is rebuilt on each call and replaces any cached entry.
            val user = ConversationHelper.buildServiceUser()
            userCache.put(uid, user)
            return user
        }
        var user = Dao.getUserDao()?.getUserByIdSuspend(uid)
        if (user == null) {
            // A database miss queues a background fetch and returns null now; the fetched user is
            // not returned by this call.
            ContactQuerier.enqueueUserInfos(
                false,
                true,
                uid
            )
        }
        if (user != null) {
            putMemory(uid, user)
        }
        return user
    }

    /** 从内存拿用户信息。 */
    /** [getFromMemory] under the name other callers use. */
    fun getCached(uid: Long): UserTable? = getFromMemory(uid)

    /**
     * A memory miss yields null, except uid 200, whose built service user is cached and returned.
     */
    fun getFromMemory(uid: Long): UserTable? {
        return userCache[uid]
            ?: if (uid == 200L) {
                ConversationHelper.buildServiceUser()
            } else {
                null
            }?.apply {
                userCache.put(uid, this)
            }
    }

    /** Same as [getFromMemory]. */
    fun getUserFromMemory(uid: Long): UserTable? = getFromMemory(uid)

    /** [get] with its default expiry, as the callers name it. */
    suspend fun getUserWithExpiry(uid: Long): UserTable? = get(uid)

    /** Same as [getUserWithExpiry]. */
    suspend fun getUser(uid: Long): UserTable? = get(uid)

    /** 从缓存拿用户信息，内存没有则从数据库拿。 */
    suspend fun getOrLoad(uid: Long): UserTable? {
        // A memory hit skips fromDiskCache entirely, so uid 200 is rebuilt only when it is absent
        // from memory.
        return userCache[uid] ?: fromDiskCache(uid)
    }

    /** 从缓存拿用户信息（同步接口）。 */
    @WorkerThread
    fun getUserSync(uid: Long): UserTable? {
        // Unlike getOrLoadSync, a database hit here is returned without being put into memory.
        return userCache[uid] ?: if (uid == 200L) {
            ConversationHelper.buildServiceUser().apply {
                userCache.put(uid, this)
            }
        } else {
            Dao.getUserDao()?.getUserById(uid) ?: run {
                ContactQuerier.enqueueUserInfos(
                    false,
                    true,
                    uid
                )
                null
            }
        }
    }

    /**
     * 清除内存缓存。
     */
    fun clearMemory() {
        userCache.evictAll()
    }

    /** 放入内存缓存。 */
    fun putMemory(uid: Long, table: UserTable) {
        userCache.put(uid, table)
    }

    /** 更新内存缓存。 */
    fun updateMemorys(users: List<UserTable>) {
        tryOrNull {
            users.forEach {
                putMemory(it.uid, it)
            }
        }
    }

    /** 同步方案，从网络拿。 */
    fun loadFromContacts(uid: Long): UserTable? {
        if (uid == 200L) {
            val user = ConversationHelper.buildServiceUser()
            userCache.put(uid, user)
            return user
        }
        return ContactQuerier.queryUserInfoSync(uid, false)?.apply {
            userCache.put(uid, this)
        }
    }

    /** 依次从内存、数据库拿用户信息，都没有则同步从网络拿（同步接口）。 */
    @WorkerThread
    fun getOrLoadSync(uid: Long): UserTable? {
        // Order is memory, database, then a blocking network query; each hit is cached before
        // returning.
        userCache[uid]?.let { return it }
        Dao.getUserDao()?.getUserById(uid)?.let {
            userCache.put(uid, it)
            return it
        }
        val user = if (uid == 200L) {
            ConversationHelper.buildServiceUser()
        } else {
            loadFromContacts(uid)
        }
        if (user != null) {
            userCache.put(uid, user)
        }
        return user
    }

    /** 加载用户。 */
    /** [get] with its defaults, under the name many callers use. */
    suspend fun get2(uid: Long): UserTable? = get(uid)

    /** [getOrLoad] and [getOrLoadSync] under the names ConversationHelper uses. */
    suspend fun getOrFetch(uid: Long): UserTable? = getOrLoad(uid)

    /**
     * Blocking variant; runs getOrLoadSync on the calling thread.
     */
    fun loadUser(uid: Long): UserTable? = getOrLoadSync(uid)

    /**
     * timeIsCross > 0 turns on expiry checks; a stale memory entry falls back to the database, and
     * a stale database row falls back to the network.
     */
    override suspend fun get(
        key: Long,
        allowCache: Boolean,
        timeIsCross: Long,
        holdEnd: Int,
    ): UserTable? {
        var user: UserTable? = null
        if (allowCache) {
            user = userCache[key]
            // A missing user is checked with lastUpdateTime 0.
            if (timeIsCross > 0 && SimpleUtils.isExpired(
                    user?.lastUpdateTime ?: 0,
                    timeIsCross,
                    holdEnd
                )
            ) user = null
            if (user == null) {
                user = Dao.getUserDao()?.getUserByIdSuspend(key)
                if (timeIsCross > 0 && SimpleUtils.isExpired(
                        user?.lastUpdateTime ?: 0,
                        timeIsCross,
                        holdEnd
                    )
                ) user = null
                if (user != null) {
                    userCache.put(key, user)
                }
            }
            if (user != null) return user
        }
        // Reached when allowCache is false or both cache tiers missed or expired; uid 200 is built
        // locally instead of queried.
        user = if (key == 200L) {
            ConversationHelper.buildServiceUser()
        } else {
            fromNetwork(key)
        }
        if (user != null) {
            userCache.put(key, user)
        }
        return user
    }

    /** 从网络拿用户信息。 */
    override suspend fun fromNetwork(key: Long, allowCache: Boolean): UserTable? {
        // allowCache is not consulted; this always queries the network and caches a non-null
        // result.
        return ContactQuerier.queryUserInfoUseCoroutine(
            key
        )?.apply {
            userCache.put(key, this)
        }
    }

    /**
     * Results are keyed by uid, so a duplicate uid in the response keeps the last entry.
     */
    suspend fun getOnlineInfo(ids: List<Long>): Map<Long, PbUser.UserOnlineInfo> {
        if (ids.isEmpty()) return emptyMap()
        val ret = hashMapOf<Long, PbUser.UserOnlineInfo>()
        ContactQuerier.queryOnlineStatus(ids.toLongArray())
            .forEach {
                ret[it.uid] = it
            }
        return ret
    }

    suspend fun getAutoStatus(_uid: Long): AutoConfig {
        val config = AutoConfig()
        val statusResp = getOnlineInfo(listOf(_uid))[_uid]
        val data = statusResp?.extraInfo
        // Standard protobuf parseFrom throws on malformed bytes; when no extra info exists, the
        // defaults false, "", 0, 0 are used.
        val extra = data?.let { PbMsg.UserExtraInfo.parseFrom(it) }
        config.info = createExtraInfo(
            extra?.open ?: false,
            extra?.state ?: "",
            extra?.startTime ?: 0,
            extra?.expire ?: 0
        )

        // Auto-reply settings from MsgApi fill on, txt, start and expire only when the response
        // carries a reply; otherwise those fields keep AutoConfig's defaults.
        MsgApi.getInstance().getAutoReply().data?.reply?.let {
            config.on = it.open
            config.txt = it.txt
            config.start = it.startTime
            config.expire = it.expire
        }
        return config
    }

    /** 预加载缓存。 */
    @WorkerThread
    fun preloadMemory() {
        // Warms memory with the friend rows stored in the database.
        Dao.getUserDao()?.listFriends()?.takeIf { it.isNotEmpty() }?.forEach {
            putMemory(it.uid, it)
        }
    }

    /**
     * A cached grade of 0 or less counts as missing and is reloaded; database grades are taken as
     * stored, even when 0.
     */
    suspend fun queryGradesRegion(ids: List<Long>, allowCache: Boolean): Map<Long, Int> {
        if (ids.isEmpty()) return emptyMap()
        val reloadUids = mutableListOf<Long>()
        val grades = hashMapOf<Long, Int>()
        ids.forEach { uid: Long ->
            var grade = 0
            if (allowCache) {
                grade = userCache[uid]?.grade ?: 0
            }
            if (grade <= 0) {
                reloadUids.add(uid)
            } else {
                grades[uid] = grade
            }
        }
        if (allowCache) {
            Dao.getUserDao()?.listByIds(reloadUids)?.forEach {
                reloadUids.remove(it.uid)
                grades[it.uid] = it.grade
            }
        }
        if (reloadUids.size == 0) return grades
        // Network scores go through floorScore and anything below 1 becomes 1, so a missing score
        // still yields grade 1; uids the network omits are absent from the result.
        ContactQuerier.queryUserPubInfos(reloadUids.toLongArray()).forEach {
            grades[it.key] = ScoreGradeUtils.floorScore(it.value?.data?.score ?: 0.0).run {
                if (this < 1) 1 else this
            }
        }
        return grades
    }

    /**
     * Memory is updated before the database insert.
     */
    suspend fun saveUser(uid: Long, table: UserTable) {
        userCache.put(uid, table)
        Dao.getUserDao()?.insertSuspend(table)
    }

    /**
     * A null response changes nothing. The cached object is mutated in place, so copies returned
     * earlier by gets keep their old grade and region.
     */
    suspend fun updateGradeAndRegion(uid: Long, pubInfos: PbUserEx.UserPubInfoQueryResponse?) {
        if (pubInfos == null) return
        val grade = ScoreGradeUtils.floorScore(pubInfos.data.score).run {
            if (this < 1) 1 else this
        }
        val region = pubInfos.data.region
        userCache[uid]?.grade = grade
        userCache[uid]?.region = region
        Dao.getUserDao()?.updateGradeRegion(uid, grade, region)
    }

    @WorkerThread
    fun putUser(uid: Long, value: UserTable) {
        // Blocking counterpart of saveUser using insert2.
        userCache.put(uid, value)
        Dao.getUserDao()?.insert2(value)
    }
}
