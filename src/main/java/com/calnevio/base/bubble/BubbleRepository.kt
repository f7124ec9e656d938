/*
 * Builds protobuf queries about chat bubbles and sends each one through a Retrofit service,
 * wrapped in the inherited executeCall. Calls about the user's own bubbles, buying a bubble and
 * using one go to the payment service. Catalog lookups all go to the moment service's single
 * listMomentBubbles endpoint, where the SelectBubbleType set on the query (MallType, NoneType or
 * TagType) picks the kind of lookup. The class holds no state, so its suspend functions can be
 * called in any order.
 */
package com.calnevio.base.bubble

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.http.PaymentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.im.PbBubble
import com.dorlarix.im.PbPay

/**
 * Each method returns whatever executeCall yields, and that result is nullable, so callers must
 * handle a null as well as the ApiResponse.
 */
class BubbleRepository : BaseRepository() {

    /**
     * 获取我自己的资产中获取用户所有的气泡列表信息
     *  PbBubble.BubbleListQuery
     */
    suspend fun bubbleMySelf(): ApiResponse<PbBubble.BubbleListQueryResponse>? {
        // No fields are set, so the query carries nothing but its message type.
        val request = PbBubble.BubbleListQuery.newBuilder().build()
        return executeCall {
            // toRequestBody turns the protobuf message into the HTTP body inside the lambda, so
            // that conversion runs only when executeCall invokes the block.
            PaymentRetrofitClient.getService().listBubbles(request.toRequestBody())
        }
    }


    /**
     * 充值气泡 order
     * PbPay.UnifiedpayBubbleQuery
     * @param bubbleId 气泡 ID
     * @param pid 气泡商品
     */
    suspend fun bubblePayOrder(bubbleId:Long,pid:String):ApiResponse<PbPay.UnifiedpayBubbleQueryResponse>?{
        // Both the bubble id and the product id go into the query, and the response is the payment
        // order for that pair.
        val request = PbPay.UnifiedpayBubbleQuery.newBuilder()
            .setBid(bubbleId)
            .setPid(pid)
            .build()

        return executeCall {
            PaymentRetrofitClient.getService().unifiedPayBubble(request.toRequestBody())
        }
    }

    /**
     * 获取气泡商店的列表
     * PbBubble.MomentBubbleListQuery 气泡商店的请求数据
     */
    suspend fun bubbleShop(): ApiResponse<PbBubble.MomentBubbleListQueryResponse>?{
        // MallType with no id or tag set is the query used for the shop listing.
        val request = PbBubble.MomentBubbleListQuery.newBuilder()
            .setType(PbBubble.SelectBubbleType.MallType)
            .build()
        return executeCall {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }
    }

    /**
     * 修改商品气泡资产
     * @param bubbleId 气泡 ID
     * @param pid 气泡商品
     * PbBubble.BubbleUseQuery 修改用户气泡资产
     */
    suspend fun bubbleUse(bubbleId:Long,pid:String):ApiResponse<PbBubble.BubbleUseQueryResponse>?{
        // The same bid and pid pair as in bubblePayOrder, but sent to useBubble instead of the
        // payment-order endpoint.
        val request = PbBubble.BubbleUseQuery.newBuilder()
            .setBid(bubbleId)
            .setPid(pid)
            .build()
        return executeCall {
            PaymentRetrofitClient.getService().useBubble(request.toRequestBody())
        }
    }

    /**
     * 根据气泡 ID 获取气泡信息
     * @param id 气泡ID
     * PbBubble.MomentBubbleListQuery 气泡商店的请求数据
     */
    suspend fun getBubbleById(id:Long):ApiResponse<PbBubble.MomentBubbleListQueryResponse>?{
        // NoneType plus an id uses the same listing endpoint for a single bubble, and the response
        // is still the list type, so callers read the match out of it.
        val request = PbBubble.MomentBubbleListQuery.newBuilder()
            .setType(PbBubble.SelectBubbleType.NoneType)
            .setId(id)
            .build()
        return executeCall {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }
    }

    /**
     * 根据气泡标签获取所有的气泡信息
     * @param tagId 气泡标签 ID
     * PbBubble.MomentBubbleListQuery 气泡商店请求数据
     */
    suspend fun getBubbleByTag(tagId: Long):ApiResponse<PbBubble.MomentBubbleListQueryResponse>?{
        // TagType plus tagId asks the listing endpoint for the bubbles under that tag.
        val request = PbBubble.MomentBubbleListQuery.newBuilder()
            .setType(PbBubble.SelectBubbleType.TagType)
            .setTagId(tagId)
            .build()
        return executeCall {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }
    }

    /**
     * 获取用户正在使用的气泡
     * PbBubble.UserBubbleUsedQuery 获取用户正在使用的气泡的请求数据
     */
    suspend fun myBubbleUsed():ApiResponse<PbBubble.UserBubbleUsedQueryResponse>?{
        // Like bubbleMySelf, this query is empty, and only the endpoint, getBubbleUsed, differs.
        val request = PbBubble.UserBubbleUsedQuery.newBuilder().build()
        return executeCall {
            PaymentRetrofitClient.getService().getBubbleUsed(request.toRequestBody())
        }
    }

    /**
     * 获取气泡评论列表
     * PbBubble.MomentBubbleListQuery 气泡商店获取气泡请求
     */
    suspend fun obtainBubbleComment(bubbleId: Long,tagId: Long):ApiResponse<PbBubble.MomentBubbleListQueryResponse>?{
        // This is the same TagType query as getBubbleByTag, with the bubble id also set, so id and
        // tagId are sent together to the ordinary listing endpoint.
        val request = PbBubble.MomentBubbleListQuery.newBuilder()
            .setType(PbBubble.SelectBubbleType.TagType)
            .setId(bubbleId)
            .setTagId(tagId)
            .build()
        return executeCall {
            MomentRetrofitClient.getService().listMomentBubbles(request.toRequestBody())
        }

    }


}
