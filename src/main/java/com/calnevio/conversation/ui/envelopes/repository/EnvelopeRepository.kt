/*
 * Builds protobuf score-packet queries for sending, detail, grabbing and status, turns each into a
 * request body with toRequestBody, and passes the matching main-API call to the inherited
 * requestApi, which returns an ApiResponse. The four methods share no state and can be called in
 * any order.
 */
package com.calnevio.conversation.ui.envelopes.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbScorePacket

class EnvelopeRepository : BaseRepository() {
    //红包发送
    suspend fun envelopeSend(
        gid: Long,
        type: Int,
        detail: String,
        score: Long,
        num: Long,
        uid: Long
    ): ApiResponse<PbScorePacket.ScorePacketSendQueryResponse> {
        var builder =
            PbScorePacket.ScorePacketSendQuery.newBuilder().setGid(gid).setTypeValue(type)
                .setScore(score).setDetail(detail)
        // type 3 targets a single user, other types split into a number of packets
        if (type == 3) {
            // Only one of uid or num reaches the query; the other argument is dropped, so type 3
            // with num 5 sends uid alone.
            builder.uid = uid
        } else {
            builder.num = num
        }
        // The query is built only here, after uid or num is set, so that field is included.
        return requestApi {
            CircleRetrofitClient.apiMain().sendScorePacket(builder.build().toRequestBody())
        }
    }

    //红包详情
    suspend fun rpDetail(id: Long): ApiResponse<PbScorePacket.ScorePacketDetailQueryResponse> {
        val query = PbScorePacket.ScorePacketDetailQuery.newBuilder().setId(id).build()
        return requestApi {
            CircleRetrofitClient.apiMain().getScorePacketDetail(
                query.toRequestBody()
            )
        }
    }

    //抢红包
    suspend fun rpGet(
        id: Long,
        gid: Long
    ): ApiResponse<PbScorePacket.ScorePacketGetQueryResponse> {
        // Grabbing needs both the packet id and the group id.
        val query = PbScorePacket.ScorePacketGetQuery.newBuilder().setId(id).setGid(gid).build()
        return requestApi {
            CircleRetrofitClient.apiMain().getScorePacket(
                query.toRequestBody()
            )
        }
    }

    //红包状态
    suspend fun rpStatus(id: Long): ApiResponse<PbScorePacket.ScorePacketStatusQueryResponse> {
        // Status lookup takes only the packet id.
        val query = PbScorePacket.ScorePacketStatusQuery.newBuilder().setId(id).build()
        return requestApi {
            CircleRetrofitClient.apiMain().getScorePacketStatus(
                query.toRequestBody()
            )
        }
    }
}
