/*
 * Bottle and moment network calls are wrapped as suspend functions, and each follows the same
 * path. It builds a protobuf query from its arguments, turns it into a request body and sends it
 * through the shared MomentRetrofitClient service. executeCall, inherited from BaseRepository,
 * makes the call and wraps the typed response in an ApiResponse. The methods hold no state of
 * their own and need no call order.
 */
package com.calnevio.conversation.ui.driftbottle.repository

import com.calnevio.base.ext.toRequestBody
import com.calnevio.base.http.ApiResponse
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbMoment

class BottleRepository: BaseRepository() {

    /**
     * bottleType defaults to NoneType, so callers can pass only json by name; the json string is
     * stored in the query's path field.
     */
    suspend fun bottleCreate(bottleType: PbBottle.BottleType=PbBottle.BottleType.NoneType, json: String): ApiResponse<PbBottle.MomentBottleCreateQueryResponse> {
        val request = PbBottle.MomentBottleCreateQuery.newBuilder()
            .setType(bottleType)
            .setPath(json).build()
        return executeCall { MomentRetrofitClient.instance.getService().createMomentBottle(request.toRequestBody()) }
    }

    /**
     * 漂流瓶捞一个
     */
    suspend fun bottleGetFromSea(): ApiResponse<PbBottle.MomentBottleGetV2QueryResponse> {
        // The query is built with no fields set, so the request carries only an empty message.
        val request = PbBottle.MomentBottleGetV2Query.newBuilder().build()
        return executeCall { MomentRetrofitClient.instance.getService().getMomentBottleV2(request.toRequestBody()) }
    }

    /**
     * 漂流瓶回复
     */
    suspend fun bottleReply(id:Long, path: String): ApiResponse<PbBottle.MomentBottleReplyQueryResponse> {
        val request = PbBottle.MomentBottleReplyQuery.newBuilder()
            .setBid(id).setPath(path).build()
        return executeCall { MomentRetrofitClient.instance.getService().replyMomentBottle(request.toRequestBody()) }
    }


    /**
     * 漂流瓶回复列表
     */
    suspend fun bottleReplyList(id: Long, skip: Int): ApiResponse<PbBottle.MomentBottleReplyListQueryResponse> {
        // The caller passes skip as a raw item offset, and the page size is fixed at 15 items.
        val request = PbBottle.MomentBottleReplyListQuery.newBuilder().setBid(id).setSkip(skip).setLimit(15).build()
        return executeCall { MomentRetrofitClient.instance.getService().getBottleReplyList(request.toRequestBody()) }
    }

    /**
     * 个人信息检测（漂流瓶）
     */
    suspend fun bottleIdentity(path: String): ApiResponse<PbBottle.MomentBottleIdentityQueryResponse> {
        // The given path is the only field sent.
        val request = PbBottle.MomentBottleIdentityQuery.newBuilder().setPath(path).build()
        return executeCall { MomentRetrofitClient.instance.getService().getBottleIdentity(request.toRequestBody()) }
    }

    /**
     * 漂流瓶扔回海里
     */
    suspend fun bottleBackSea(id: Long): ApiResponse<PbBottle.MomentBottleThrowQueryResponse> {
        // The bottle id goes into the query's id field.
        val request = PbBottle.MomentBottleThrowQuery.newBuilder().setId(id).build()
        return executeCall { MomentRetrofitClient.instance.getService().throwMomentBottle(request.toRequestBody()) }
    }

    /**
     * 清空回收站
     */
    suspend fun bottleClear(bidList: List<Long>): ApiResponse<PbBottle.MomentBottleClearQueryResponse> {
        // Every id in bidList is added to the repeated ids field, and an empty list sends a query
        // with no ids.
        val request = PbBottle.MomentBottleClearQuery.newBuilder().addAllIds(bidList).build()
        return executeCall { MomentRetrofitClient.instance.getService().clearMomentBottle(request.toRequestBody()) }
    }

    /**
     * 获取漂流瓶卷
     * @param bid 漂流瓶id
     */
 suspend fun bottleCouponGetFromSea(bid: Long): ApiResponse<PbBottle.MomentBottleCouponGetQueryResponse> {
        // bid is sent in the field named id.
        val request = PbBottle.MomentBottleCouponGetQuery.newBuilder().setId(bid).build()
        return executeCall { MomentRetrofitClient.instance.getService().getBottleCoupon(request.toRequestBody()) }
    }

    /**
     * 漂流瓶列表（漂流回收站）
     * @param page 页码
     */
    suspend fun bottleList(page: Int): ApiResponse<PbBottle.MomentBottleListQueryResponse> {
        // The page number counts from 1 and becomes an offset of 15 items per page: page 1 gives
        // skip 0, and page 3 gives skip 30. Page 0 gives skip -15.
        val request = PbBottle.MomentBottleListQuery.newBuilder().setSkip((page - 1) * 15).setLimit(15).build()
        return executeCall { MomentRetrofitClient.instance.getService().getMomentBottleList(request.toRequestBody()) }
    }


    /**
     * 获取次数信息
     */
    suspend fun obtainMomentTimes(): ApiResponse<PbMoment.MomentTimesQueryResponse> {
        // The times query has no fields, so only the endpoint decides what comes back.
        val request = PbMoment.MomentTimesQuery.newBuilder()
            .build()
        return executeCall { MomentRetrofitClient.instance.getService().getMomentTimes(request.toRequestBody()) }
    }

    /**
     * 用户看完广告
     */
    suspend fun userSawAdFinish(adFlag: PbMoment.MomentVideoFlag): ApiResponse<PbMoment.MomentVideoQueryResponse> {
        // The caller's adFlag is sent as the video flag, and no other field is set.
        val request = PbMoment.MomentVideoQuery.newBuilder()
            .setVideoFlag(adFlag)
            .build()
        return executeCall { MomentRetrofitClient.instance.getService().getMomentVideo(request.toRequestBody()) }
    }
}
