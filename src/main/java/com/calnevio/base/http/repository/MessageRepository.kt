/*
 * Builds protobuf queries for group posts, post history and coupon or card sending, serializes
 * each with toRequestBody and sends it through one of two Retrofit clients: BatRetrofitClient for
 * the post calls, MomentRetrofitClient for the coupon and unbinding-card calls. Methods marked
 * @WorkerThread block on execute() and wrap the result with toApiResponse, so they belong off the
 * main thread. The suspend method hands its unexecuted call to requestApi instead. The class keeps
 * no fields of its own, so the methods can be called in any order.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.BatRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbMoment.CouponItemToFriendQuery
import com.dorlarix.im.PbMoment.CouponItemToFriendQueryResponse
import com.dorlarix.im.PbMoment.MomentUnBindingCardSendQuery
import com.dorlarix.im.PbMoment.MomentUnBindingCardSendQueryResponse
import com.dorlarix.im.PbRepost.HCCreateQuery
import com.dorlarix.im.PbRepost.HCCreateQueryResponse
import com.dorlarix.im.PbRepost.HCListQuery
import com.dorlarix.im.PbRepost.HCListQueryResponse
import com.dorlarix.im.PbRepost.HCPostInfo
import com.dorlarix.im.PbRepost.HCPostQuery
import com.dorlarix.im.PbRepost.HCPostQueryResponse
import com.dorlarix.im.PbTypes.SkipCountDesc

class MessageRepository: BaseRepository() {


    /**
     * Copies noteId into a ByteString, so changing the array after this call does not alter the
     * query.
     */
    @WorkerThread
    fun queryGroupPost(groupId: Long, noteId: ByteArray, info: HCPostInfo): ApiResponse<HCPostQueryResponse> {
        val realNoteQuery = HCPostQuery.newBuilder()
            .setGid(groupId)
            .setHid(ByteString.copyFrom(noteId))
            .setPost(info)
            .build()
        return toApiResponse(BatRetrofitClient.service.queryHcPost(realNoteQuery.toRequestBody()).execute())
    }


    /**
     * The caller's own post fills the single post field while infoList is appended as posts; an
     * empty collection sends no extra posts.
     */
    @WorkerThread
    fun queryCreatePost(gid: Long, selfPost: HCPostInfo, infoList: Collection<HCPostInfo>): ApiResponse<HCCreateQueryResponse> {
        val query = HCCreateQuery.newBuilder()
            .setPost(selfPost)
            .addAllPosts(infoList)
            .setGid(gid)
            .build()
        return toApiResponse(BatRetrofitClient.service.createHcPost(query.toRequestBody()).execute())

    }

    suspend fun queryGroupNoteHistories(compatGId: Long, noteId: ByteArray, fromCTS: Int, toCTS: Int, pageIndex: Int, pageSize: Int, isDesc: Boolean): ApiResponse<HCListQueryResponse> {
        // Turns page numbers into an offset: pageIndex 2 with pageSize 20 gives skip 40 and count
        // 20, so pageIndex 0 starts at the first item. The product is Int arithmetic and wraps on
        // overflow.
        val limit =SkipCountDesc.newBuilder()
            .setSkip(pageIndex * pageSize)
            .setCount(pageSize)
            .setDesc(isDesc)
            .build()
        // The fromCTS and toCTS bounds are widened to Long for the min and max fields.
        val request = HCListQuery.newBuilder()
            .setGid(compatGId)
            .setHid(ByteString.copyFrom(noteId))
            .setMin(fromCTS.toLong())
            .setMax(toCTS.toLong())
            .setLimit(limit)
            .build()
        // Unlike the blocking methods, the call is not executed here but passed inside a lambda to
        // requestApi.
        return requestApi {
            BatRetrofitClient.service.listHcPosts(request.toRequestBody())
        }
    }

    /**
     * isGroup picks the value sent as tidt: true sends 3, false sends 1.
     */
    @WorkerThread
    fun queryCouponItemToFriend(couponId: Long, targetId: Long, isGroup: Boolean): ApiResponse<CouponItemToFriendQueryResponse> {
        val request = CouponItemToFriendQuery.newBuilder()
            .setId(couponId)
            .setTid(targetId) // 发送的对象ID
            .setTidt(if(isGroup) 3 else 1) // 发送的对象类别
            .build()
        return toApiResponse(MomentRetrofitClient.service.shareCouponToFriend(request.toRequestBody()).execute())
    }

    /**
     * Same shape as the coupon query but with no target kind.
     */
    @WorkerThread
    fun queryMomentUnBindingCardSend(couponId: Long, targetId: Long): ApiResponse<MomentUnBindingCardSendQueryResponse> {
        val request = MomentUnBindingCardSendQuery.newBuilder()
            .setId(couponId)
            .setTid(targetId)
            .build()
        return toApiResponse(MomentRetrofitClient.service.sendUnbindingCard(request.toRequestBody()).execute())
    }


}
