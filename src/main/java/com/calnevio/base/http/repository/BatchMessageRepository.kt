/*
 * Sends one message content to a list of user ids in a single MomentGroupMsgSendQuery through
 * MomentRetrofitClient's sendGroupMsg, wrapped in requestApi.
 */
package com.calnevio.base.http.repository

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbMsg

class BatchMessageRepository: BaseRepository() {
    suspend fun sendBatchMessage(uids: List<Long>,message: PbMsg.MsgMessageContent): ApiResponse<PbBottle.MomentGroupMsgSendQueryResponse>? {
        // addAllUids appends every id in list order and keeps duplicates.
        val req = PbBottle.MomentGroupMsgSendQuery.newBuilder()
            .addAllUids(uids)
            .setMsg(message)
            .build()
        return requestApi{
            MomentRetrofitClient.instance.api.sendGroupMsg(req.toRequestBody())
        }
    }
}
