/*
 * Removes a saved message on the server: deleteCollect puts the given id into a protobuf cancel
 * query, turns it into a request body and sends it through the coupon Retrofit client inside
 * requestApi, which returns the typed ApiResponse.
 */
package com.calnevio.base.repository

import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCollect.MessageCancelCollectQuery
import com.dorlarix.im.PbCollect.MessageCancelCollectQueryResponse

class CollectionDetailRepository : BaseRepository() {

    /**
     * 删除收藏
     */
    suspend fun deleteCollect(id: Long): ApiResponse<MessageCancelCollectQueryResponse> {
        val messageCancelCollectQuery = MessageCancelCollectQuery.newBuilder()
            .setId(id)
            .build()
        return requestApi { CouponRetrofitClient.instance.getService().cancelCollectMessage(messageCancelCollectQuery.toRequestBody()) }
    }
}
