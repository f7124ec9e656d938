/*
 * Keeps an in-memory member map for each very large group and answers member searches against it.
 * getTenThousandMembers acts only on groups flagged isTenThousand; when a group has no entry or an
 * empty one, it pages every member from ContactQuerier into the cache through cacheMember. It then
 * searches in one of two ways: a server name search merged with local alias matches, or a single
 * user lookup when the key's input type code is 1. clearGroup drops a group so its members are
 * reloaded on the next search.
 */
package com.calnevio.base.cache

import android.util.LongSparseArray
import android.util.LruCache
import androidx.core.util.valueIterator
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.work.bean.SearchConfig
import com.calnevio.base.work.repository.SearchRepository
import com.dorlarix.im.PbSign
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList

object GroupLargeMemberCache {

    /** The object itself, for callers that write GroupLargeMemberCache.instance. */
    @JvmField
    val instance: GroupLargeMemberCache = this
    private val groupRepository: Lazy<GroupRepository> = lazy { GroupRepository()  }

    private val userSearchRepository: Lazy<SearchRepository> = lazy { SearchRepository() }

    /**
     * An LruCache built with only a size counts entries, so up to 1024 groups are kept; each value
     * maps member uid to that member's record.
     */
    private val cache: Lazy<LruCache<Long, LongSparseArray<GroupMemberTable>>> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LruCache(1024) }

    /**
     * 获取万人群成员列表
     *
     * @param gid 群组ID
     * @param key 搜索关键字（UID或名称）
     * @param code 签名
     * @return 群成员列表和错误代码，如果不是万人群返回null
     */
    suspend fun getTenThousandMembers(gid: Long, key: String, code: PbSign.Sign?): Pair<Int, List<GroupMemberTable>>? {
        val group = GroupCache.get(gid)
        if (group == null || !group.isTenThousand) {
            return null
        }
        // 获取群成员缓存
        var groups = getCache().get(gid)
        if (groups == null || groups.size() == 0) {
            // 获取群成员
            var index = 0
            var size = 0

            // Paging stops at the first short page. For example, 7200 members take three calls
            // (3000, 3000, 1200), while exactly 6000 take a fourth call that returns nothing.
            do {
                val players =
                    ContactQuerier.fetchGroupMembers(groupId = gid, offset = index, count = 3000)
                players.forEach { groupMember ->
                    val groupMemberTable = DbConverter.groupMemberInfoToTable(groupMember)
                    cacheMember(gid, groupMemberTable.memberId, groupMemberTable)
                }
                size = players.size

                index += 3000
            } while (size >= 3000)
        }
        // The map is read again because cacheMember may have just created it; it stays null or
        // empty if the fetch returned no members.
        groups = getCache().get(gid)
        if (groups == null || groups.size() == 0) {
            return null
        }

        val players = mutableListOf<GroupMemberTable>()

        // Uids returned by the server come first, in server order, followed by cached members
        // whose alias contains the key and are not already listed; the code returned on this path
        // is always 200.
        if (SimpleUtils.getInputTypeCode(key) != 1) {
            val response = groupRepository.value.groupMemberSearch(key)
            val uids = response.body?.uidsList

            // 根据UID从缓存中获取成员详情
            if (!uids.isNullOrEmpty()) {
                uids.forEach { uid ->
                    groups[uid]?.let { players.add(it) }
                }
            }

            // 按关键字在已获取的群成员中进行模糊查询
            groups.valueIterator()
                .asFlow()
                .toList()
                .filter { it.alias.contains(key) && it !in players }
                .forEach { players.add(it) }

            return Pair(200, players)
        }

        // The code returned at the end is whatever config.code holds after the search call.
        val config = SearchConfig(false)

        // 使用UID直接查询
        val uid = userSearchRepository.value
            .searchUserInfoReturnList(
                key,
                1,
                1,
                1,
                config,
                code
            )
            ?.firstOrNull()
            ?.uid ?: 0L
        // A uid of 0 means no match, and only a uid present in the cached map is added, so this
        // path yields at most one member.
        if (uid > 0) {
            groups[uid]?.let { players.add(it) }
        }

        return Pair(config.code, players)
    }

    /**
     * 缓存群组成员信息
     *
     * @param gid 群组ID
     * @param uid 用户ID
     * @param value 群成员信息
     */
    fun cacheMember(gid: Long, uid: Long, value: GroupMemberTable) {
        // 使用 synchronized 确保线程安全
        synchronized(cache.value) {
            // Reading and inserting under one lock keeps two threads from each creating a separate
            // map for the same group and losing one thread's members.
            var users = getCache().get(gid)
            if (users != null) {
                users.put(uid, value)
            } else {
                users = LongSparseArray()
                users.put(uid, value)

                cache.value.put(gid, users)
            }
        }
    }

    /**
     * 获取缓存实例
     */
    private fun getCache() = cache.value

    /**
     * 清除指定群组的缓存
     */
    fun clearGroup(gid: Long) {
        getCache().remove(gid)
    }
}
