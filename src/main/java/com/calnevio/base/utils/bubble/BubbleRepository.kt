/*
 * Wraps the bubble-related backend calls as suspend functions that return an ApiResponse. Each
 * method builds a protobuf query, turns it into a request body with toRequestBody, and passes the
 * Retrofit call to requestApi. Listing your own bubbles, paying, using a bubble and reading the
 * bubble in use go to the payment service. The shop and tag listings both go to the moment
 * service's listMomentBubbles, told apart only by the query's type.
 */
package com.calnevio.base.utils.bubble

import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.http.PaymentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBubble
import com.dorlarix.im.PbPay

class BubbleRepository : BaseRepository() {

    //获取我自己的bubble
    suspend fun bubbleMySelf(): ApiResponse<PbBubble.BubbleListQueryResponse> {
        // No fields are set, so the body holds only the message defaults.
        val request = PbBubble.BubbleListQuery.newBuilder()
            .build()
        return requestApi {
            PaymentRetrofitClient.getService().listBubbles(request.toRequestBody())
        }
    }

    //支付
    suspend fun bubblePayOrder(
        bid: Long,
        pid: String
    ): ApiResponse<PbPay.UnifiedpayBubbleQueryResponse> {
        // bid and pid are passed through unchanged; the same pair is sent by bubbleUse.
        val request = PbPay.UnifiedpayBubbleQuery.newBuilder()
            .setBid(bid)
            .setPid(pid)
            .build()
        return requestApi {
            PaymentRetrofitClient.getService().unifiedPayBubble(request.toRequestBody())
        }
    }

    //获取商城类型(MallType)的bubble列表
    suspend fun bubbleShop(): ApiResponse<PbBubble.MomentBubbleListQueryResponse> {
        // The MallType setting is what makes this the shop listing.
        val request = PbBubble.MomentBubbleListQuery
            .newBuilder()
            .setType(PbBubble.SelectBubbleType.MallType)
            .build()
        return requestApi {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }
    }

    //使用bubble
    suspend fun bubbleUse(
        bid: Long,
        pid: String
    ): ApiResponse<PbBubble.BubbleUseQueryResponse> {
        val request = PbBubble.BubbleUseQuery.newBuilder()
            .setBid(bid)
            .setPid(pid)
            .build()
        return requestApi {
            PaymentRetrofitClient.getService().useBubble(request.toRequestBody())
        }
    }

    //获取我正在使用的bubble
    suspend fun myBubbleUsed(): ApiResponse<PbBubble.UserBubbleUsedQueryResponse> {
        val request = PbBubble.UserBubbleUsedQuery.newBuilder()
            .build()
        return requestApi {
            PaymentRetrofitClient.getService().getBubbleUsed(request.toRequestBody())
        }
    }

    //根据id获取对应的bubble 和 tag
    suspend fun obtainBubbleComment(id: Long,tagId:Long): ApiResponse<PbBubble.MomentBubbleListQueryResponse> {
        // This is the same endpoint as bubbleShop, but TagType together with id and tagId selects
        // the tag-specific listing.
        val request = PbBubble.MomentBubbleListQuery
            .newBuilder()
            .setType(PbBubble.SelectBubbleType.TagType)
            .setId(id)
            .setTagId(tagId)
            .build()
        return requestApi {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }
    }

}
