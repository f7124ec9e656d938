/*
 * Fetches group data from the server through a single lazily created GroupRepository and returns
 * it as maps or lists keyed by group id. Covered here are roles, active grades, member counts,
 * group info, members, the paged group list and the group circle new-item check. Most batch
 * queries split their ids into chunks of 20 or 50, start one async request per chunk inside
 * withContext(Dispatchers.IO), then merge the response bodies into a result map. Some results are
 * also written to GroupCache, DbConverter caches or the database. Most entry points return an
 * empty result when gids is empty or ApiDelegate.isReconnecting() is false.
 */
package com.calnevio.base.proxy

import com.calnevio.base.cache.GroupCache
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.GroupMemberTable
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.http.repository.GroupRepository
import com.calnevio.base.ifeatures.IGroupQuerier
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.chunked
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbTypes
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 群组查询实现
 */
object GroupQuerier : IGroupQuerier {

    /** The object itself, for callers that write GroupQuerier.instance. */
    @JvmField
    val instance: GroupQuerier = this

    /**
     * Created on first use and reused by every query here, including callers that reach it through
     * groupRepository.
     */
    private val groupRep: GroupRepository by lazy { GroupRepository() }

    /** The repository the query helpers of this package share. */
    internal val groupRepository: GroupRepository get() = groupRep

    /**
     * 查询群角色
     */
    suspend fun queryGroupRoles(
        gids: LongArray,
    ): Map<Long, PbTypes.GroupRoles> {
        // With no ids, or when ApiDelegate.isReconnecting() is false, no request is sent and an
        // empty map comes back.
        if (gids.isEmpty()) return emptyMap()
        val gidSet = gids.toMutableList()
        if (gidSet.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()

        val result = HashMap<Long, PbTypes.GroupRoles>()
        val notFound = mutableListOf<Long>()
        // Each request carries at most 20 ids, so 45 gids become three requests of 20, 20 and 5.
        val chunks = gidSet.chunked(20)
        val tasks = ArrayList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>()
        // withContext does not return until every async child has finished, so the awaitAll below
        // only collects results that are already complete.
        withContext(Dispatchers.IO) {
            chunks.forEach { chunk ->
                tasks.add(async {
                    groupRep.obtainGroupMyRoles(chunk)
                })
            }
        }
        for (rsp in tasks.awaitAll()) {
            // A response whose body is not a GroupMyRolesQueryResponse adds nothing, so its gids
            // fall through to the missing list.
            val body = rsp.body as? PbGroup.GroupMyRolesQueryResponse
            body?.rolesList?.forEach { groupRoles ->
                result[groupRoles.gid] = groupRoles.role
            }
        }

        // 找出服务端未返回角色的 gids
        val foundSet = result.keys
        // Any gid the server did not return a role for is queued for the fallback; a gid repeated
        // in the input is checked again but the map keeps one entry per gid.
        tryLogOnly {
            for (gid in gidSet) {
                if (!foundSet.contains(gid)) {
                    notFound.add(gid)
                }
            }
        }
        // Roles from queryGroupDisableRoles are merged in only for gids that are still missing, so
        // they never overwrite a role found above.
        if (notFound.isEmpty()) return result
        // 未返回角色的群改查禁用角色
        val dRoles = queryGroupDisableRoles(notFound.toLongArray())
        dRoles.forEach { (gid, role) -> result[gid] = role }
        return result
    }

    /**
     * 查询禁用角色
     */
    suspend fun queryGroupDisableRoles(
        gids: LongArray,
    ): Map<Long, PbTypes.GroupRoles> {
        if (gids.isEmpty()) return emptyMap()
        val gidSet = gids.toMutableList()
        if (gidSet.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()

        val result = HashMap<Long, PbTypes.GroupRoles>()
        // Uses the same 20-id chunking as queryGroupRoles, but each chunk goes through
        // queryDisableRoles instead of obtainGroupMyRoles.
        val chunks = gidSet.chunked(20)
        val tasks = ArrayList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>()
        withContext(Dispatchers.IO) {
            chunks.forEach { chunk ->
                tasks.add(async {
                    queryDisableRoles(chunk)
                })
            }
        }
        for (rsp in tasks.awaitAll()) {
            val body = rsp.body as? PbGroup.GroupMyRolesQueryResponse
            body?.rolesList?.forEach { groupRoles ->
                result[groupRoles.gid] = groupRoles.role
            }
        }
        return result
    }

    /**
     * 群活跃等级查询
     */
    suspend fun queryGroupActiveGrade(
        gids: LongArray,
    ): Map<Long, Long> {
        if (gids.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()

        val result = HashMap<Long, Long>()
        val tasks = ArrayList<Deferred<Pair<Long, ApiResponse<PbMoment.MomentGroupActiveGradeQueryResponse>>>>()
        withContext(Dispatchers.IO) {
            // Sends one request per gid with no chunking, so 30 gids start 30 concurrent requests.
            gids.forEach { gid ->
                tasks.add(async {
                    gid to groupRep.groupActiveGrade(gid)
                })
            }
        }
        for (task in tasks.awaitAll()) {
            val (gid, rsp) = task
            val body = rsp.body as? PbMoment.MomentGroupActiveGradeQueryResponse
            // When the body is missing, the gid is still stored and cached with grade 0 rather
            // than being left out.
            val grade = body?.grade ?: 0L
            result[gid] = grade
            GroupCache.updateLevel(gid, grade)
        }
        return result
    }

    /**
     * 批量查询群角色，未返回角色的群再请求一次服务端
     */
    suspend fun queryGroupListRoles(
        gids: LongArray,
    ): Map<Long, PbTypes.GroupRoles> {
        if (gids.isEmpty()) return emptyMap()
        val gidSet = gids.toMutableList()
        if (gidSet.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()

        val result = HashMap<Long, PbTypes.GroupRoles>()
        val missing = mutableListOf<Long>()
        // The first pass matches queryGroupRoles: chunks of 20, run in parallel.
        val chunks = gidSet.chunked(20)
        val tasks = ArrayList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>()
        withContext(Dispatchers.IO) {
            chunks.forEach { chunk ->
                tasks.add(async { groupRep.obtainGroupMyRoles(chunk) })
            }
        }
        for (rsp in tasks.awaitAll()) {
            val body = rsp.body as? PbGroup.GroupMyRolesQueryResponse
            body?.rolesList?.forEach { roles ->
                result[roles.gid] = roles.role
            }
        }
        // 找出服务端未返回角色的 gids
        val foundSet = result.keys
        tryLogOnly {
            for (gid in gidSet) {
                if (!foundSet.contains(gid)) {
                    missing.add(gid)
                }
            }
        }
        if (missing.isEmpty()) return result
        // 对未返回角色的群再次请求服务端
        val missingChunks = missing.chunked(20)
        // Gids still missing after the first pass are asked for again in chunks of 20 through
        // QueryGroupListRolesAsync, and any roles that come back are added to the result.
        val dtasks = ArrayList<Deferred<ApiResponse<PbGroup.GroupMyRolesQueryResponse>>>()
        withContext(Dispatchers.IO) {
            missingChunks.forEach { chunk ->
                dtasks.add(async { QueryGroupListRolesAsync(chunk).fetch() })
            }
        }
        for (rsp in dtasks.awaitAll()) {
            val body = rsp.body as? PbGroup.GroupMyRolesQueryResponse
            body?.rolesList?.forEach { result[it.gid] = it.role }
        }
        return result
    }

    suspend fun queryGroupBigList(): Map<Long, PbGroup.GroupUserGroupInfo> {
        val result = HashMap<Long, PbGroup.GroupUserGroupInfo>()
        // ctm is the paging cursor; each page asks for up to 100 groups starting from it.
        var ctm = 0L
        do {
            val rsp = groupRep.obtainGroupList(ctm, 0, 100)
            val body = rsp.body as? PbGroup.GroupListQueryResponse
            body?.dataList?.forEach { groupInfo ->
                result[groupInfo.gid] = groupInfo
                // The largest gid seen on this page becomes the cursor for the next request.
                if (groupInfo.gid > ctm) {
                    ctm = groupInfo.gid
                }
            }
            // A page with fewer than 100 entries, or with no usable body, sets ctm to -1 and ends
            // the loop; a full page of 100 triggers another request.
            val size = body?.dataList?.size ?: 0
            // 不足一页说明已拉取完毕
            if (size < 100) {
                ctm = -1
            }
        } while (ctm >= 0)
        return result
    }

    fun disMissLeave(vararg gids: Long) {
        if (gids.isEmpty()) return
        if (!ApiDelegate.isReconnecting()) return
        // The requests for the given gids are made one after another, in order, inside the block
        // passed to CoroutineTaskHelper.
        CoroutineTaskHelper.runIoThreadTryCatchPrintTrack {
            gids.forEach { groupRep.obtainDismissLeave(it) }
        }
    }

    suspend fun queryGroupCircleHaveNew(gid: Long): Boolean {
        // With no stored circle info for this group, seenLastTm is 0, so any first entry with a
        // positive ctm counts as new.
        val seenLastTm = Dao.getGroupCircleInfoDao()?.getByGid(gid)?.seenLastTm ?: 0L
        val rsp = groupRep.groupCircleFirstCtm(gid)
        if (!rsp.success()) return false
        val body = rsp.body as PbGroupCircle.GroupCircleListQueryResponse
        if (body.dataList.size <= 0) return false
        // Only the first entry of the response is compared against the stored seenLastTm.
        val firstCtm = body.dataList[0].ctm
        return firstCtm > seenLastTm
    }

    suspend fun queryGroupMembers(gid: Long, memberIds: LongArray): List<GroupMemberTable?> {
        if (memberIds.isEmpty() || gid <= 0) return emptyList<GroupMemberTable?>()
        val result = ArrayList<GroupMemberTable?>()
        val idList = memberIds.toMutableList()
        if (!ApiDelegate.isReconnecting()) return emptyList<GroupMemberTable?>()
        // 批量拉群成员
        val chunks = idList.chunked(50)
        // 用户 + 群独立信息 (合成群成员)
        val users = UserQuerier.getUsers(idList)
        // Chunks of 50 member ids are requested one after another; user records for all ids are
        // fetched once beforehand through UserQuerier.getUsers.
        for (chunk in chunks) {
            if (chunk.isEmpty()) continue
            try {
                val rsp = groupRep.obtainGroupOneMembersInfo(gid, chunk)
                if (!rsp.success()) continue
                // A failed response, a body of another type or an empty data list skips only this
                // chunk.
                val body = rsp.body as? PbGroup.GroupMemberInfoQueryResponse ?: continue
                val dataList = body.dataList
                if (dataList.isNullOrEmpty()) continue
                for (info in dataList) {
                    val groupMember = DbConverter.groupMemberInfoToTable(info)
                    // A member with no matching user record is dropped entirely: it is not
                    // returned, stored or cached.
                    val user = users[groupMember.memberId] ?: continue
                    DbConverter.fillGroupMemberAlias(user, groupMember)
                    result.add(groupMember)
                    // Each kept member is inserted into the group member table and pushed into the
                    // member cache, one at a time.
                    Dao.getGroupMemberInfoDao()?.insertSuspend(groupMember)
                    DbConverter.updateGroupMemberCache(gid, groupMember, user, false)
                }
            } catch (ex: Exception) {
                // An exception is logged and ends only the current chunk; the members already
                // added from earlier chunks stay in the result.
                LogUtil.logThrowable(ex)
            }
        }
        return result
    }

    suspend fun queryGroupMemberCounts(gids: LongArray): Map<Long, Int> {
        if (gids.isEmpty()) return emptyMap()
        if (!ApiDelegate.isReconnecting()) return emptyMap()
        val result = HashMap<Long, Int>()
        val gidList = gids.toList()
        val chunks = gidList.chunked(50)
        // Chunks of 50 gids are requested one after another, and a failure in one chunk does not
        // stop the rest.
        for (chunk in chunks) {
            if (chunk.isEmpty()) continue
            try {
                val rsp = groupRep.obtainGroupsMemberCount(chunk)
                if (!rsp.success()) continue
                val body = rsp.body as? PbGroup.GroupMembersCountQueryResponse
                // The server's cnt is narrowed with toInt, and the map is keyed by the entry's id
                // field.
                body?.dataList?.forEach { groupMemberCount ->
                    result[groupMemberCount.id] = groupMemberCount.cnt.toInt()
                }
            } catch (ex: Exception) {
                LogUtil.logThrowable(ex)
            }
        }
        return result
    }

    suspend fun queryGroupInfos(
        gids: LongArray,
        fetchRank: Boolean,
    ): List<GroupInfoTable> {
        if (gids.isEmpty()) return emptyList<GroupInfoTable>()
        val remain = gids.toMutableList()
        if (remain.isEmpty()) return emptyList<GroupInfoTable>()
        if (!ApiDelegate.isReconnecting()) return emptyList<GroupInfoTable>()
        val result = ArrayList<GroupInfoTable>()
        val chunks = remain.chunked(50)
        val tasks = ArrayList<Deferred<ApiResponse<PbGroup.GroupInfosQueryResponse>>>()
        // Set only when fetchRank is true, so counts stays null otherwise.
        var countsDef: Deferred<Map<Long, Int>>? = null
        withContext(Dispatchers.IO) {
            chunks.forEach { chunk ->
                tasks.add(async {
                    groupRep.obtainGroupListInfo(gids = chunk.map { it })
                })
            }
            if (fetchRank) {
                // Member counts are fetched for all gids in one call that runs alongside the info
                // chunks, not once per chunk.
                countsDef = async { queryGroupMemberCounts(gids) }
            }
        }
        val responses = tasks.awaitAll()
        val counts = countsDef?.await()
        for (rsp in responses) {
            // Unlike the other queries, this one filters responses by rsp.code == 200 instead of
            // success().
            if (rsp.code != 200) continue
            val body = rsp.body as? PbGroup.GroupInfosQueryResponse ?: continue
            val groups = body.dataList
            if (groups.isNullOrEmpty()) continue
            for (info in groups) {
                val table = DbConverter.groupInfoToTable(info)
                // A group with no member count, including every group when fetchRank is false,
                // gets count 0 before it is cached and returned.
                table.count = counts?.get(info.gid) ?: 0
                // Each converted group is written to GroupCache, keyed by gid, before it is added
                // to the result.
                GroupCache.saveGroup(info.gid, table)
                result.add(table)
            }
        }
        return result
    }
}
