/*
 * Builds protobuf friend-application requests, serializes them with toRequestBody and sends them
 * through the shared Retrofit service inside requestApi, which is inherited from
 * FriendBaseRepository.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.work.repository.FriendBaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbTypes

class NotificationRepository :FriendBaseRepository(){
    suspend fun clearApplyFriendList(): ApiResponse<PbFriend.FriendApplyListClearQueryResponse> {
        // The all flag is set to true, so the request targets the whole application list rather
        // than chosen entries.
        val request =
            PbFriend.FriendApplyListClearQuery.newBuilder()
                .setAll(true)
                .build()
        return requestApi { BatRetrofitClient.service.clearFriendApplies(request.toRequestBody()) }
    }

    suspend fun queryApplyFriendList(mtm:Long): ApiResponse<PbFriend.FriendApplyInfoListQueryResponse> {
        // Asks for a single page of at most 100 entries in descending order.
        val limit =
            PbTypes.SkipCountDesc.newBuilder()
                .setCount(100)
                .setDesc(true)
                .build()
        // mtm comes from the caller, while lmtm is read from the stored
        // SpHoldHelper.friendApplyLimitTime at call time.
        val request = PbFriend.FriendApplyInfoListQuery.newBuilder()
            .setMtm(mtm)
            .setLmtm(SpHoldHelper.friendApplyLimitTime)
            .setLimit(limit)
            .build()
        return requestApi(){ BatRetrofitClient.service.listFriendApplies(request.toRequestBody()) }
    }
}
