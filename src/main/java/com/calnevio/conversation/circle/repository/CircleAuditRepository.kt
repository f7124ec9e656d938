/*
 * Sends circle audit requests through requestApi. Each method builds a protobuf query, turns it
 * into a request body and calls the main circle API client. The result comes back as an
 * ApiResponse, and the two calls share no state.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbGroupCircle

//圈子动态审核仓库
class CircleAuditRepository : BaseRepository() {

    suspend fun submitCircleAudit(pass: Boolean, list: List<PbGroupCircle.Ginfo>): ApiResponse<PbGroupCircle.GroupCircleAuditQueryResponse> = requestApi {
        // One pass flag covers every Ginfo in the list, so a single request approves or rejects
        // them all together.
        val query = PbGroupCircle.GroupCircleAuditQuery.newBuilder().addAllId(list).setPass(pass).build()
        CircleRetrofitClient.getApiMain().auditPassCircle(query.toRequestBody())
    }

    suspend fun queryAuditList(
        list: List<Long>,
        startId: Long,
        limit: Long,
        im: Boolean,
        type: PbGroupCircle.CircleTopicType
    ): ApiResponse<PbGroupCircle.GroupCircleAuditListQueryResponse> = requestApi {
        // The gid list is added as a repeated field, and the topic type is sent as its numeric
        // protobuf enum value.
        val query =
            PbGroupCircle.GroupCircleAuditListQuery.newBuilder().setStartId(startId).setLimit(limit).addAllGid(list)
                .setIm(im).setType(type.number).build()
        CircleRetrofitClient.getApiMain().listCircleAudits(query.toRequestBody())
    }
}
