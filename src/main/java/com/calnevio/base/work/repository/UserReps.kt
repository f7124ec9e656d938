/*
 * Queries rough online info for user ids, either in one request through requestApi or page by
 * page. The paged call fetches one slice, appends its results to the caller's list and recurses
 * while pages come back full. The page cursor is a field, so overlapping paged calls on one
 * instance share it.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.utils.SimpleUtils
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbUserEx.UserOnlineRoughInfo
import com.dorlarix.im.PbUserEx.UserOnlineRoughInfosQuery
import com.dorlarix.im.PbUserEx.UserOnlineRoughInfosQueryResponse

class UserReps : SearchApiRepository() {

    private var pageIndex = 0

    suspend fun queryUsersActive(uids: List<Long>): ApiResponse<UserOnlineRoughInfosQueryResponse> {
        val msg = UserOnlineRoughInfosQuery.newBuilder().addAllUids(uids).build()
        return requestApi {
            BatRetrofitClient.instance.service.getUserOnlineRoughInfos(msg.toRequestBody())
        }
    }

    suspend fun queryUsersActiveByPage(
        uids: List<Long>, list: MutableList<UserOnlineRoughInfo>, pageReset: Boolean = true
    ) {
        if (pageReset) {
            pageIndex = 0
        }
        // Pages of 80 uids; a full page means another page may follow
        val newUids = SimpleUtils.instance.paginate(uids, pageIndex, 80)
        if (newUids.isNullOrEmpty()) {
            return
        }

        val result = queryUsersActive(newUids)
        if (!result.success()) {
            return
        }

        // A failed request or an empty response stops paging, and the list keeps whatever earlier
        // pages added.
        if (result.body!!.dataCount <= 0) {
            return
        }

        list.addAll(result.body!!.dataList)
        // With 170 uids, pages of 80, 80 and 10 are fetched and the 10 ends paging; exactly 160
        // uids need a third, empty slice to stop.
        if (newUids.size != 80) {
            return
        }
        pageIndex++
        return queryUsersActiveByPage(uids, list, false)
    }

}
