/*
 * Builds a friend-status query carrying the given uids with flags set to 1. It sends the query
 * through the shared Retrofit service inside the base repository's requestApi wrapper.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbFriend

class FriendsCleanRepository : BaseRepository() {

    /**
     * An empty sources list still builds and sends a query with no uids.
     */
    suspend fun getFriendStatusList(sources: List<Long>): ApiResponse<PbFriend.FriendStatusQueryResponse> = run {
        val request = PbFriend.FriendStatusQuery.newBuilder()
            .setFlags(1)
            .addAllUids(sources)
            .build()
        requestApi { BatRetrofitClient.instance.service.getFriendStatus(request.toRequestBody()) }
    }
}
