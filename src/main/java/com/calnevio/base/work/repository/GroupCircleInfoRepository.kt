/*
 * Builds protobuf request messages for group circle operations and sends each one through
 * requestApi, which BaseRepository provides and which yields an ApiResponse. All methods but the
 * last call CircleRetrofitClient's main API. groupCircleCollect instead sends a message the caller
 * built to CouponRetrofitClient. The methods share no state and need no call order: each builds
 * one message, turns it into a request body with toRequestBody, and suspends on a single call.
 */
package com.calnevio.base.work.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCollect.MessageCollectQuery
import com.dorlarix.im.PbCollect.MessageCollectQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleInfoQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleInfoQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleInfoSetQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleInfoSetQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleListQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleListQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleMsgsQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleMsgsQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleNoticeType
import com.dorlarix.im.PbGroupCircle.GroupCircleReportQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleReportQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleReportReasonQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleReportReasonQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleTagCreateQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleTagCreateQueryResponse
import com.dorlarix.im.PbGroupCircle.GroupCircleViewTagQuery
import com.dorlarix.im.PbGroupCircle.GroupCircleViewTagQueryResponse

class GroupCircleInfoRepository : BaseRepository() {

    suspend fun queryCircleViewTag(gid: Long,tid:Long): ApiResponse<GroupCircleViewTagQueryResponse> {
        val request = GroupCircleViewTagQuery.newBuilder()
            .setGid(gid).setTid(tid).build()
        return requestApi { CircleRetrofitClient.getApiMain().viewCircleTag(request.toRequestBody()) }
    }

    suspend fun queryGroupCircleInfo(gid: Long): ApiResponse<GroupCircleInfoQueryResponse> {
        val request = GroupCircleInfoQuery.newBuilder().setGid(gid).build()
        return requestApi { CircleRetrofitClient.getApiMain().getCircleInfo(request.toRequestBody()) }
    }

    /**
     * Each default value means the field is left out of the message. An empty string, a setiValue
     * of 0 or a null audit is skipped, so this method cannot send an empty name or a zero
     * setiValue. A false audit is still sent, because only null is skipped.
     */
    suspend fun setGroupCircleInfo(
        gid: Long,
        name: String = "",
        avatar: String = "",
        intro: String = "",
        setiValue: Int = 0,
        audit: Boolean? = null
    ): ApiResponse<GroupCircleInfoSetQueryResponse> {
        val request = GroupCircleInfoSetQuery.newBuilder().setGid(gid)
        if (name.isNotEmpty()) request.setName(name)
        if (avatar.isNotEmpty()) request.setAvatar(avatar)
        if (intro.isNotEmpty()) request.setIntro(intro)
        if (setiValue != 0) request.setSetiValue(setiValue)
        if (audit != null) request.setAudit(audit)
        // build() runs only here, after the optional setters have changed the builder.
        return requestApi { CircleRetrofitClient.getApiMain().setCircleInfo(request.build().toRequestBody()) }
    }

    /**
     * The page size is fixed at 20. The caller passes skip as a raw item offset, not a page index,
     * so it steps 0, 20, 40 and so on.
     */
    suspend fun queryGroupCircleMsgs(
        skip: Long,
        types: List<GroupCircleNoticeType>
    ): ApiResponse<GroupCircleMsgsQueryResponse> {
        val request = GroupCircleMsgsQuery.newBuilder().setLimit(20).setSkip(skip)
            .addAllTypes(types).build()
        return requestApi { CircleRetrofitClient.getApiMain().getCircleMsgs(request.toRequestBody()) }
    }

    /**
     * bytes must hold a serialized GroupCircleReportQuery. Malformed bytes make parseFrom throw
     * before any network call.
     */
    suspend fun reportGroupCircle(
        rid: Int,
        bytes: ByteArray
    ): ApiResponse<GroupCircleReportQueryResponse> {
        val origin = GroupCircleReportQuery.parseFrom(bytes)
        // A fresh message takes gid, content, ruid, cid and ccid from the parsed one. rid is set
        // to the reason the caller chose. Any other field in the parsed message is not carried
        // over.
        val request = GroupCircleReportQuery.newBuilder()
            .setGid(origin.gid)
            .setRid(rid)
            .setContent(origin.content)
            .setRuid(origin.ruid)
            .setCid(origin.cid)
            .setCcid(origin.ccid)
        return requestApi { CircleRetrofitClient.getApiMain().reportCircle(request.build().toRequestBody()) }
    }

    suspend fun queryReportReasons(typeValue: Int): ApiResponse<GroupCircleReportReasonQueryResponse> {
        val request =
            GroupCircleReportReasonQuery.newBuilder().setTypeValue(typeValue).build()
        return requestApi { CircleRetrofitClient.getApiMain().getCircleReportReasons(request.toRequestBody()) }
    }

    suspend fun createGroupCircleTag(gid: Long, tag: String): ApiResponse<GroupCircleTagCreateQueryResponse> {
        val request =
            GroupCircleTagCreateQuery.newBuilder().setGid(gid).setTag(tag).build()
        return requestApi { CircleRetrofitClient.getApiMain().createCircleTag(request.toRequestBody()) }
    }

    /**
     * page is a zero-based page index. Skip is computed as a Long, so page 3 gives skip 60 with
     * limit 20. Results come in descending order unless desc is false.
     */
    suspend fun searchCircle(gid: Long, page: Int, keyword: String, desc: Boolean = true): ApiResponse<GroupCircleListQueryResponse> {
        val request = GroupCircleListQuery.newBuilder()
            .setGid(gid)
            .setSkip(page * 20L)
            .setLimit(20)
            .setDesc(desc)
            .setKeyword(keyword)
            .setAmous(true)
            .build()
        return requestApi { CircleRetrofitClient.getApiMain().listCircles(request.toRequestBody()) }
    }

    /**
     * The message is sent as given and nothing here validates it. It goes to CouponRetrofitClient,
     * not the circle client the other methods use.
     */
    suspend fun groupCircleCollect(body: MessageCollectQuery): ApiResponse<MessageCollectQueryResponse> {
        return requestApi { CouponRetrofitClient.getApiMain().collectCircle(body.toRequestBody()) }
    }

}
