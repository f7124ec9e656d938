package com.calnevio.base.cache

import android.util.LongSparseArray
import com.calnevio.base.bean.GroupMemberBundle
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.bean.serialize.GroupMemberType
import com.dorlarix.im.PbGroup

object GroupInfoManager {

    /** The object itself, for callers that write GroupInfoManager.instance. */
    @JvmField
    val instance: GroupInfoManager = this
    private val repository: Lazy<GroupRepository> =
        lazy {
            GroupRepository()
        }

    private val groupInfoTimes: Lazy<LongSparseArray<Long>> =
        lazy {
            LongSparseArray()
        }

    /**
     * 获取群组基本信息
     * @param groupId 群组ID
     * @param force 是否强制从服务器获取最新数据
     * @return 群组信息，如果获取失败返回null
     */
    suspend fun getGroupInfo(
        groupId: Long,
        force: Boolean,
    ): GroupInfoTable? {
        // An entry fetched 300000 ms or more ago counts as stale, as does a missing or zero entry.
        // Only a fresher one is served from memory, while memory still holds it (a logout or the
        // memory cache's limit drops it); force only matters on the network path.
        if (isInfoStale(groupId)) {
            return GroupCache.fetchFromNetwork(
                groupId,
                force,
            )
        }
        return GroupCache.getCached(groupId) ?: GroupCache.fetchFromNetwork(groupId, force)
    }

    /**
     * 获取自己在群组中的信息
     * @param groupId 群组ID
     * @return 群成员信息，如果获取失败返回null
     */
    suspend fun getGroupSelfInfo(groupId: Long): PbGroup.GroupMemberInfo? {
        val selfUid = ConversationHelper.getSelfUid()
        val result = getRepository().obtainGroupOneMembersInfo(groupId, listOf(selfUid))
        // A non-200 code or an empty body gives null, and the member cache is then left untouched.
        if (result.code != 200 || result.body == null) return null

        val memberInfo = result.body!!.dataList
        if (memberInfo.isNullOrEmpty()) return null

        // Only the caller's uid was requested, so the first entry is taken as the caller's own
        // record.
        val selfInfo = memberInfo.first()

        val groupTable = GroupCache.getFromMemoryOrDisk(groupId)
        // A root member is recorded as the owner. Otherwise the cached owner is used, or 0 when
        // the group is not cached.
        val owner =
            if (GroupMemberType.isRoot(selfInfo.admin)) {
                selfUid
            } else {
                groupTable?.owner ?: 0L
            }
        val user = UserCache.get(selfUid)

        val groupInfo =
            GroupMemberBundle(
                gid = groupId,
                uid = selfUid,
                owner = owner,
                name = groupTable?.groupName ?: "",
                showName = selfInfo.name,
                adminFlag = selfInfo.admin,
                vipExpireTm = user?.vip ?: 0L,
                isolate = groupTable?.isGroupMemberHelp() ?: false,
                prettyExpire = user?.prettyExpireTm ?: 0L,
                sets = user?.sets ?: byteArrayOf(),
                silentEndTime = selfInfo.silent,
                official = user?.official ?: 0L,
            )
        // This refreshes the member cache as a side effect; the caller still gets the raw protobuf
        // record.
        GroupMemberCache.putToMemoryCache(groupId, selfUid, groupInfo)
        return selfInfo
    }

    /**
     * 获取群组信息获取的时间记录
     */
    private fun getGroupInfoTimes() = groupInfoTimes.value

    /**
     * 获取群组仓库实例
     */
    private fun getRepository() = repository.value

    // --- Cache Management ---
    fun setGroupInfoTime(
        groupId: Long,
        time: Long,
    ) {
        val times = getGroupInfoTimes()
        synchronized(times) {
            times.put(
                groupId,
                time,
            )
        }
    }

    private fun isInfoStale(groupId: Long): Boolean {
        val times = getGroupInfoTimes()
        val time = synchronized(times) { times[groupId] }
        return time == null || time == 0L || ServerSync.getServerTime() - time >= 300000L
    }
}
