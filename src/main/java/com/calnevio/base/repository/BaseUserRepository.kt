/*
 * Wraps user-related network queries. Each single lookup builds a protobuf query, turns it into a
 * request body and passes the service call through the inherited requestApi, returning its
 * ApiResponse. The two paged helpers slice a UID list by page, query one slice per round, append
 * the results to a list the caller owns, and recurse while slices come back full. All paging state
 * lives in the shared RequestConfig: page is reset on refresh and incremented each round, and
 * isSuccess is set to false when a round fails or returns no data.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.paging.RequestConfig
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUser
import com.dorlarix.im.PbUserEx

/**
 * @Description 用户信息Repository基类
 */
abstract class BaseUserRepository : BaseRepository() {

    /**
     * 获取用户等级信息
     * @param uid 用户 UID
     */
    suspend fun queryUserGrade(uid: Long): ApiResponse<PbUserEx.UserPubInfoQueryResponse> {
        val query = PbUserEx.UserPubInfoQuery.newBuilder().setUid(uid).build()
        return requestApi { BatRetrofitClient.instance.getService().getUserPubInfo(query.toRequestBody()) }
    }

    /**
     * 查询用户在线信息递归
     * @param config 递归配置信息
     * @param uids 需要查询的用户ID
     * @param onlineInfos 接口返回的信息
     */
    suspend fun queryUserOnlineByPage(config: RequestConfig, uids: List<Long>, onlineInfos: MutableList<PbUser.UserOnlineInfo>) {
        // A refresh restarts from page 0. Later rounds clear isRefresh so the recursion advances
        // instead of resetting on every call.
        if (config.isRefresh) {
            config.page = 0
        }
        val pageUids = SimpleUtils.paginate(uids, config.page, config.pageSize)
        // A null or empty slice ends the recursion without touching isSuccess.
        if (pageUids.isNullOrEmpty()) return
        val response: ApiResponse<PbUser.UserOnlineInfosQueryResponse> = queryUsersOnlineInfo(pageUids.toList())
        // A failed request marks the whole run unsuccessful, but entries appended from earlier
        // pages stay in onlineInfos.
        if (!response.success()) {
            config.isSuccess = false
            return
        }
        // body is asserted non-null once success() holds. An empty result counts as failure, not
        // as a normal last page.
        if (response.body!!.dataCount <= 0) {
            // 没有数据，程序终止
            config.isSuccess = false
            return
        }
        onlineInfos.addAll(response.body!!.dataList)
        // With pageSize 10, a 5-id slice stops here after its results are kept, while a 10-id
        // slice goes on to page + 1.
        if (pageUids.size != config.pageSize) {
            // 当前页不是预期数量
            return
        }
        // 递归下一页
        config.page++    // 下次查询+1页
        config.isRefresh = false
        // The recursion is not marked tailrec, so each full page adds one nested call.
        queryUserOnlineByPage(config, uids, onlineInfos)
    }

    /**
     * 获取用户信息
     * @param uids 用户UID
     */
    suspend fun queryUsersInfo(uids: List<Long>): ApiResponse<PbUser.UserInfoQueryResponse> {
        // An empty list is rejected before any request is made. The paged caller only reaches this
        // with a non-empty slice.
        if (uids.isEmpty()) throw IllegalArgumentException()
        val query = PbUser.UserInfoQuery.newBuilder().addAllUids(uids).build()
        return requestApi { BatRetrofitClient.instance.getService().getUserInfo(query.toRequestBody()) }
    }

    /**
     * 查询用户信息递归
     * @param config 递归配置信息
     * @param uids 需要查询的用户ID
     * @param userInfos 接口返回的信息
     * @param function 回调查询到的用户总数
     */
    suspend fun queryUsersInfoByPage(
        config: RequestConfig, uids: List<Long>, userInfos: MutableList<PbUser.UserInfo>,
        function: ((Int) -> Unit)?
    ) {
        if (config.isRefresh) {
            config.page = 0
        }
        val pageUids = SimpleUtils.paginate(uids, config.page, config.pageSize)
        if (pageUids.isNullOrEmpty()) return
        val response: ApiResponse<PbUser.UserInfoQueryResponse> = queryUsersInfo(pageUids)
        if (!response.success()) {
            config.isSuccess = false
            return
        }
        if (response.body!!.dataCount <= 0) {
            // 没有数据，程序终止
            config.isSuccess = false
            return
        }
        // The callback gets this page's dataCount, not a running total, and runs before the page
        // is appended.
        function?.invoke(response.body!!.dataCount)
        userInfos.addAll(response.body!!.dataList)
        if (pageUids.size != config.pageSize) {
            // 当前页不是预期数量
            return
        }
        // 递归下一页
        config.page++    // 下次查询+1页
        config.isRefresh = false
        queryUsersInfoByPage(config, uids, userInfos, function)
    }

    /**
     * 查询用户在线信息
     * @param uids 用户ID
     */
    suspend fun queryUsersOnlineInfo(uids: List<Long>): ApiResponse<PbUser.UserOnlineInfosQueryResponse> {
        // Unlike queryUsersInfo, an empty uids list is not rejected here and is still sent.
        val query = PbUser.UserOnlineInfosQuery.newBuilder().addAllUids(uids).build()
        return requestApi { BatRetrofitClient.instance.getService().getUserOnlineInfos(query.toRequestBody()) }
    }
}
