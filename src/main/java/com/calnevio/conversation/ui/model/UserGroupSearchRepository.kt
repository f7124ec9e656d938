/*
 * Builds paged protobuf search and lookup queries for groups and users, sends each through the
 * shared Retrofit service inside requestApi, and returns the wrapped response. The two paged
 * search methods turn a one-based page index into a skip count. The wrapper methods call them with
 * page 1 and size 3, then unpack the result list. On failure or no data they return null or leave
 * the caller's list unchanged.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.blankj.utilcode.util.LogUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroup
import com.dorlarix.im.PbTypes
import com.dorlarix.im.PbUser

class UserGroupSearchRepository : BaseRepository() {

    //查询群信息
    suspend fun obtainGroupUserSearch(
        pageIndex: Int,
        pageSize: Int,
        flags: Int,
        user: String
    ): ApiResponse<PbGroup.GroupSearchQueryResponse> {
        //构造分页参数
        val limit = PbTypes.SkipCountDesc.newBuilder()
            .setCount(pageSize)
            .setSkip((pageIndex - 1) * pageSize)
            .setDesc(false).build()
        // The limit above skips (pageIndex - 1) * pageSize entries in ascending order, so page 3
        // with size 20 skips 40 and asks for 20; flags go in as the raw enum value and the search
        // text as txt.
        val request = PbGroup.GroupSearchQuery.newBuilder().setFlagValue(flags).setLimit(limit).setTxt(user).build()
        return requestApi {
            val service = BatRetrofitClient.instance.getService()
            val requestBody = request.toRequestBody()
            service.searchGroups(requestBody)
        }
    }

    //查询用户列表
    suspend fun queryUserInfoSearch(
        pageIndex: Int,
        pageSize: Int,
        flags: Int,
        user: String
    ): ApiResponse<PbUser.UserSearchQueryResponse> {
        val limit = PbTypes.SkipCountDesc.newBuilder()
            .setCount(pageSize)
            .setSkip((pageIndex - 1) * pageSize)
            .setDesc(false).build()
        val request = PbUser.UserSearchQuery.newBuilder().setLimit(limit).setFlagValue(flags).setTxt(user).build()
        return requestApi {
            val service = BatRetrofitClient.instance.getService()
            val requestBody = request.toRequestBody()
            service.searchUsers(requestBody)
        }
    }

    suspend fun queryUserInfoSearch(
        releatedUser: MutableList<PbUser.UserSearchInfo>,
        userName: String,
        flags: Int
    ) {
        // Only the first three matches are fetched; they are appended to the caller's list only
        // when the call succeeds and reports a positive count, otherwise the list is left as it
        // was.
        val response = queryUserInfoSearch(1, 3, flags, userName)
        if (response.success()) {
            val dataCount = (response.body as PbUser.UserSearchQueryResponse).dataCount
            if (dataCount > 0) {
                val data = (response.body as PbUser.UserSearchQueryResponse).dataList
                releatedUser.addAll(data)
            }
        }
    }

    suspend fun queryUserInfoSearchByLables(labels: String): List<PbUser.UserSearchInfo>? {
        // 16: flag value for searching by labels
        val response = queryUserInfoSearch(1, 3, 16, labels)
        // This checks code 200 and a non-null body directly instead of success(); any other code,
        // a missing body or a zero count all return null.
        if (response.code == 200 && response.body != null) {
            val dataCount = (response.body as PbUser.UserSearchQueryResponse).dataCount
            if (dataCount > 0) {
                return (response.body as PbUser.UserSearchQueryResponse).dataList
            }
        }
        return null
    }

    //查询用户信息
    suspend fun queryUsersInfo(uids: List<Long>): ApiResponse<PbUser.UserInfoQueryResponse> {
        // An empty uid list throws before any request is built, so callers must check for
        // emptiness first.
        if (uids.isEmpty()) {
            throw IllegalArgumentException()
        } else {
            val request = PbUser.UserInfoQuery.newBuilder().addAllUids(uids).build()
            LogUtils.d("一直调用userinfo-UserGroupSearchRepository")
            return requestApi {
                BatRetrofitClient.instance.getService().getUserInfo(request.toRequestBody())
            }
        }
    }

    suspend fun queryUsersInfoNet(uids: List<Long>): List<PbUser.UserInfo>? {
        val userInfoQueryResponseApiResponse = queryUsersInfo(uids)
        // A 200 response whose body is null or whose list is empty also yields null, the same
        // result as a failed call.
        if (userInfoQueryResponseApiResponse.code == 200) {
            val pbUserInfo =
                (userInfoQueryResponseApiResponse.body as PbUser.UserInfoQueryResponse?)?.dataList
            return if (!pbUserInfo.isNullOrEmpty()) pbUserInfo else null
        }
        return null
    }

}
