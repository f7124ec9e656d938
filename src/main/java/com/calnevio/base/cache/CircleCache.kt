/*
 * Loads group circle information and the group owner id, trying the local database first and
 * falling back to network queries through the repositories. getCircleInfo builds a full record by
 * merging the circle query response with the cached group, this user's role and the owner found on
 * the first page of members, then stores it stamped with server time. getInfoOnly stores a record
 * built from the circle response alone. getCircleRootId checks the circle table, then the member
 * table, then the network.
 */
package com.calnevio.base.cache

import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupCircleInfoTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.proxy.GroupQuerier
import com.calnevio.base.work.repository.GroupCircleInfoRepository
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbTypes

object CircleCache {

    /** The object itself, for callers that write CircleCache.instance. */
    @JvmField
    val instance: CircleCache = this

    private val repGroup: GroupRepository by lazy {
        GroupRepository()
    }

    private val repCircleInfo: GroupCircleInfoRepository by lazy {
        GroupCircleInfoRepository()
    }

    @Throws(Exception::class)
    suspend fun getCircleInfo(gid: Long, forceRefresh: Boolean = false): GroupCircleInfoTable? {
        // A gid of zero or below returns null without touching the database or network.
        if (gid <= 0) {
            return null
        }
        // When isMaskSet reports true for this gid, null is returned before any lookup.
        if (CircleDynamicBean.CREATOR.isMaskSet(gid)) {
            return null
        }
        var table: GroupCircleInfoTable? = null
        // Without forceRefresh a stored row is returned as is, whatever its queryLastTm; with
        // forceRefresh the network query always runs.
        if (!forceRefresh) {
            table = Dao.getGroupCircleInfoDao()?.getByGid(gid)
            if (table != null) {
                return table
            }
        }
        val rep = repCircleInfo.queryGroupCircleInfo(gid)
        // A failed query returns null even when forceRefresh skipped an existing stored row.
        if (!rep.success()) {
            return null
        }
        val tbl = GroupCache.get(gid)
        // The !! throws NullPointerException if a successful response has no body.
        val queryCircleInfoResponse = rep.body!! as PbGroupCircle.GroupCircleInfoQueryResponse
        table = DbConverter.mergeCircleInfo(gid, tbl, queryCircleInfoResponse)
        val roles = repGroup.obtainGroupMyRolesSingle(gid)
        val memberListResponse = repGroup.obtainGroupMemberInfo(gid, page = 1)
        var userId = 0L
        val result = memberListResponse.body as PbGroup.GroupMemberListQueryResponse?
        // admin == 15 为群主
        val first = result?.dataList?.firstOrNull { it.admin == 15 }
        if (first != null) {
            userId = first.uid
        }
        val item = UserCache.get(userId)
        val name = first?.name
        // A null role is stored as 0.
        table.myAdmin = roles?.number ?: 0
        table.ownerId = userId
        // rootName takes the member name first, then the cached user's nickname, else an empty
        // string.
        table.rootName = if (!name.isNullOrEmpty()) name else item?.nickname ?: ""
        table.queryLastTm = ServerSync.getServerTime()
        // The stored row is what later non-forced calls return.
        Dao.getGroupCircleInfoDao()?.insertSuspend(table)
        return table
    }

    /**
     * 获取群 owner id
     */
    suspend fun getCircleRootId(gid: Long): Long {
        if (gid <= 0) {
            return 0
        }
        val dao = Dao.getGroupCircleInfoDao()
        // A missing DAO or a stored owner of 0 falls through to the member table.
        val circleOwnerId = dao?.getOwnerId(gid) ?: 0
        if (circleOwnerId != 0L) {
            return circleOwnerId
        }
        val ownerId = Dao.getGroupMemberInfoDao()?.queryOwner(gid)?.memberId ?: 0
        if (ownerId != 0L) {
            return ownerId
        }
        LogUtil.logError("this== 网络查询群主id  gid=$gid")
        // The network result is not saved, so every call that reaches here queries again.
        val memberListResponse = repGroup.obtainGroupMemberInfo(gid, page = 1)
        val result = memberListResponse.body as PbGroup.GroupMemberListQueryResponse?
        // admin == 15 为群主
        return result?.dataList?.firstOrNull { it.admin == 15 }?.uid ?: 0L
    }

    suspend fun getInfoOnly(gid: Long): GroupCircleInfoTable? {
        val dao = Dao.getGroupCircleInfoDao()
        val info = dao?.getByGid(gid)
        // A stored row is reused only when seti is above 0; otherwise it is fetched again.
        if (info != null && info.seti > 0) {
            return info
        }
        val rep = repCircleInfo.queryGroupCircleInfo(gid)
        if (rep.success()) {
            val queryCircleInfoResponse = rep.body!! as PbGroupCircle.GroupCircleInfoQueryResponse
            // No owner, role or root name is set here, unlike in getCircleInfo.
            val table = DbConverter.circleInfoToTable(gid, queryCircleInfoResponse)
            table.queryLastTm = ServerSync.getServerTime()
            Dao.getGroupCircleInfoDao()?.insertSuspend(table)
            return table
        }
        // A failed query returns null even if a stored row with seti of 0 or below existed.
        return null
    }

    suspend fun isGroupOwner(gid: Long): Boolean {
        // Only GR_Root gives true; a null role gives false.
        return repGroup.obtainGroupMyRolesSingle(gid) == PbTypes.GroupRoles.GR_Root
    }
}
