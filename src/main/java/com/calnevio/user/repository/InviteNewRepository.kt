/*
 * Builds protobuf paging queries for three inviter-related lists and sends each to the moment
 * service through requestApi, which returns the wrapped ApiResponse. Each method builds its query,
 * serializes it with toRequestBody, and calls one endpoint; the class keeps no state, so calls
 * need no order.
 */
package com.calnevio.user.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle

class InviteNewRepository : BaseRepository() {

    suspend fun fetchInviterUserList(skip: Int, flag: Boolean): ApiResponse<PbBottle.MomentUserInviterListQueryResponse> {
        // skip is a page index; each page holds 20 entries
        val query = PbBottle.MomentUserInviterListQuery.newBuilder().apply {
            // Turns the page index into an entry offset: page 3 becomes offset 60, so the server
            // returns entries 60 to 79.
            setSkip(skip * 20)
            setFlag(flag)
            // The limit must match the multiplier above; changing one without the other leaves
            // gaps or overlaps between pages.
            setLimit(20)
        }.build()
        return requestApi {
            MomentRetrofitClient.service.listMomentInviterList(
                query.toRequestBody()
            )
        }
    }

    /**
     * Unlike fetchInviterUserList, skip and limit are sent exactly as given.
     */
    suspend fun fetchInviteUserExpList(skip: Int, limit: Int): ApiResponse<PbBottle.MomentUserInviterScoreListQueryResponse> {
        val query = PbBottle.MomentUserInviterScoreListQuery.newBuilder()
            .apply {
                setLimit(limit)
                setSkip(skip)
            }.build()
        return requestApi {
            MomentRetrofitClient.service.listInviterScores(
                query.toRequestBody()
            )
        }
    }

    /**
     * Callers pass a raw entry offset here, not a page index, because skip is not multiplied.
     */
    suspend fun fetchInviteScoreStatisticsUserList(skip: Int, limit: Int): ApiResponse<PbBottle.MomentInviterDialScoreListQueryResponse> {
        val query = PbBottle.MomentInviterDialScoreListQuery.newBuilder()
            .apply {
                setSkip(skip)
                setLimit(limit)
            }.build()
        return requestApi {
            MomentRetrofitClient.service.listInviterDialScores(
                query.toRequestBody()
            )
        }
    }

}
