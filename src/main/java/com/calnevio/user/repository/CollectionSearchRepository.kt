/*
 * Sends a search string to the remote service as a protobuf collection search query and returns
 * the typed reply.
 */
package com.calnevio.user.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.im.PbCollect

class CollectionSearchRepository : BaseRepository() {
    suspend fun searchCollections(searchStr: String): ApiResponse<PbCollect.CollectSearchQueryResponse> {
        val query =
            PbCollect.CollectSearchQuery.newBuilder()
                .setVal(searchStr).build()
        // The built message becomes the request body, and BaseRepository's executeCall runs the
        // service call to produce the ApiResponse.
        return executeCall { CouponRetrofitClient.getService().searchCollects(query.toRequestBody()) }
    }
}
