/*
 * Builds protobuf queries for group members, group info, news notices, user info and user scores,
 * serializes each with toRequestBody, and sends it through the shared BatRetrofitClient service.
 * The suspend methods run the call inside requestApi from the parent repository. The @WorkerThread
 * methods call execute() and convert the result with toApiResponse, so they block the calling
 * thread. createGroupMemberListCall returns the Call without running it, leaving execution to the
 * caller. queryUsersInfo first calls obtainUserGradeInfo once per uid, then sends one batched
 * user-info query and returns both results together.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.work.repository.FriendBaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.bean.UserInfoExtend
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.ScoreGradeUtils
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbNews
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx
import retrofit2.Call
import java.net.SocketTimeoutException

/**
 * Holds no state of its own; requestApi and toApiResponse come from FriendBaseRepository.
 */
class ContactQueryRepository : FriendBaseRepository() {

    /**
     * 获取群成员
     */
    @Throws(SocketTimeoutException::class)
    suspend fun obtainGroupMemberInfo(
            gid: Long,
            skip: Int,
            count: Int,
            desc: Boolean
    ): ApiResponse<PbGroup.GroupMemberListQueryResponse> {
        // skip, count and desc are passed through unchanged, with no range check.
        val sc = PbTypes.SkipCountDesc
                .newBuilder()
                .setSkip(skip)
                .setCount(count)
                .setDesc(desc)
                .build()

        val request = PbGroup.GroupMemberListQuery
                .newBuilder()
                .setGid(gid)
                .setLimit(sc)
                .build()

        return requestApi {
            BatRetrofitClient.instance.service.getGroupMembers(request.toRequestBody())
        }
    }

    /**
     * Uses fetchGroupMembers rather than getGroupMembers and returns the Call unexecuted. With the
     * defaults it requests skip 0, count 10, desc false.
     */
    @Throws(SocketTimeoutException::class)
    fun createGroupMemberListCall(
            gid: Long,
            skip: Int = 0,
            count: Int = 10,
            desc: Boolean = false
    ): Call<PbGroup.GroupMemberListQueryResponse> {
        val sc = PbTypes.SkipCountDesc
                .newBuilder()
                .setSkip(skip)
                .setCount(count)
                .setDesc(desc)
                .build()

        val query = PbGroup.GroupMemberListQuery
                .newBuilder()
                .setGid(gid)
                .setLimit(sc)
                .build()

        return BatRetrofitClient.instance.service
                .fetchGroupMembers(query.toRequestBody())
    }

    //获取用户积分信息
    @Throws(SocketTimeoutException::class)
    suspend fun obtainUserGradeInfo(uid: Long): ApiResponse<PbUserEx.UserPubInfoQueryResponse> {
        val query = PbUserEx.UserPubInfoQuery
                .newBuilder()
                .setUid(uid)
                .build()

        return requestApi {
            BatRetrofitClient.instance.service.getUserPubInfo(query.toRequestBody())
        }
    }

    /**
     * 查询群信息
     */
    @Throws(SocketTimeoutException::class)
    suspend fun queryGroupInfo(gid: Long): ApiResponse<PbGroup.GroupInfoQueryResponse> {
        // setCount(true) is set here, but queryGroupInfoSync leaves it unset, so the two methods
        // do not send the same query for the same gid.
        val query = PbGroup.GroupInfoQuery
                .newBuilder()
                .setGid(gid)
                .setCount(true)
                .build()

        return requestApi {
            BatRetrofitClient.instance.service.getGroupInfo(query.toRequestBody())
        }
    }

    @WorkerThread
    @Throws(SocketTimeoutException::class)
    fun queryGroupInfoSync(gid: Long): ApiResponse<PbGroup.GroupInfoQueryResponse> {

        val query = PbGroup.GroupInfoQuery
                .newBuilder()
                .setGid(gid)
                .build()

        // execute() blocks until the response arrives, which is why this method is marked
        // @WorkerThread.
        return BatRetrofitClient.instance.service.queryGroupInfo(query.toRequestBody()).execute().toApiResponse()
    }

    @WorkerThread
    @Throws(SocketTimeoutException::class)
    fun queryGroupInfosSync(gidList: Collection<Long>): ApiResponse<PbGroup.GroupInfosQueryResponse> {
        // All gids go in a single request. An empty collection still sends a query, just with no
        // gids.
        val query = PbGroup.GroupInfosQuery
                .newBuilder()
                .addAllGids(gidList)
                .build()

        return BatRetrofitClient.instance.service.queryGroupInfos(query.toRequestBody()).execute().toApiResponse()
    }

    /**
     * 查询消息通知
     */
    @Throws(SocketTimeoutException::class)
    suspend fun queryNewsInfo(nids: Collection<Long>): ApiResponse<PbNews.NewsInfosQueryResponse> {
        val query = PbNews.NewsInfosQuery
                .newBuilder()
                .addAllNids(nids)
                .build()

        return requestApi {
            BatRetrofitClient.instance.service.getNewsInfos(query.toRequestBody())
        }
    }

    /**
     * 用户信息查询
     */
    @WorkerThread
    @Throws(SocketTimeoutException::class)
    fun queryUsersInfoSync(
            csRealm: Boolean,
            uids: Collection<Long>,
            useCache: Boolean
    ): ApiResponse<PbUser.UserInfoQueryResponse> {
        // When useCache is false, nocache is set to true and flags to 1. When useCache is true,
        // flags keeps its builder default. realm is "cs" when csRealm is true and "" otherwise.
        val query = PbUser.UserInfoQuery
                .newBuilder()
                .setNocache(!useCache)
                .addAllUids(uids)
                .setRealm(if (csRealm) "cs" else "")
                .apply {
                    if (!useCache) {
                        setFlags(1)
                    }
                }
                .build()

        return BatRetrofitClient.instance.service.fetchUserInfo(query.toRequestBody()).execute().toApiResponse()
    }

    /**
     * 查询用户信息 ，如果 fetchScore 为 true，则额外获取分数和等级
     * @param fetchScore 是否获取分数和等级.
     * @param csRealm 为 true 时 realm 设为 "cs"
     * @param uids 用户 id，不能为空
     */
    @Throws(SocketTimeoutException::class)
    suspend fun queryUsersInfo(
            fetchScore: Boolean,
            csRealm: Boolean,
            vararg uids: Long
    ): Pair<ApiResponse<PbUser.UserInfoQueryResponse>, Map<Long, UserInfoExtend>> {
        // Rejects empty input before any network call is made.
        if (uids.isEmpty()) {
            throw IllegalArgumentException()
        }

        val map = HashMap<Long, UserInfoExtend>()
        if (fetchScore) {
            // Grade requests run one after another, so 3 uids cost 3 grade calls plus 1 user-info
            // call. A uid whose grade call fails gets no map entry, so the map can hold fewer keys
            // than there are uids.
            for (uid in uids) {
                val grading = obtainUserGradeInfo(uid)
                if (grading.success()) {
                    val info = UserInfoExtend()
                    info.score = grading.body!!.data.score
                    // Clamps the level to a minimum of 1: if floorScore returns 0 or a negative
                    // value, the level is stored as 1.
                    var level = ScoreGradeUtils.floorScore(info.score)
                    if (level < 1) {
                        level = 1
                    }
                    info.level = level
                    info.region = grading.body!!.data.region
                    map[uid] = info
                }
            }
        }

        // Unlike queryUsersInfoSync, this query sets neither nocache nor flags.
        val query = PbUser.UserInfoQuery
                .newBuilder()
                .addAllUids(uids.asList())
                .setRealm(if (csRealm) "cs" else "")
                .build()

        val apiResponse = requestApi {
            BatRetrofitClient.instance.service.getUserInfo(query.toRequestBody())
        }
        // The score map is returned even when the user-info request fails, so callers must check
        // apiResponse on its own.
        return apiResponse to map
    }
}
