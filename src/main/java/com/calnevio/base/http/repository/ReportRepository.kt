/*
 * Builds protobuf queries for appeals, message collections, moment reports and report undo,
 * converts each with toRequestBody and sends it through the appeal, coupon or moment Retrofit
 * services. Suspend methods wrap the call in the inherited requestApi and return a nullable
 * ApiResponse. The WorkerThread methods instead run the call synchronously with execute and map it
 * with toApiResponse, so they must stay off the main thread. The profile and avatar reports hand
 * this repository to top-level request functions rather than calling a service directly.
 */
package com.calnevio.base.http.repository

import androidx.annotation.WorkerThread
import com.calnevio.base.http.AppealRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.proxycontact.reportAvatarRequest
import com.calnevio.base.proxycontact.reportInfoRequest
import com.calnevio.base.view.dialog.BottomReportInfoDialog
import com.calnevio.base.work.repository.FriendRepository
import com.google.protobuf.ByteString
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbAppeal
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign
import java.io.IOException

class ReportRepository : BaseRepository() {
    suspend fun appealIssuesCreate(
        uid: Long, token: String, account: String, mail: String, problem: String, images: List<String>
    ): ApiResponse<PbAppeal.AppealIssuesCreateQueryResponse>? {
        // Images are attached below only when the list has entries; with an empty list the query
        // carries just content, account and email.
        val request = PbAppeal.AppealIssuesCreateQuery.newBuilder().setContent(problem).setAccount(account).setEmail(mail)
        if (!images.isNullOrEmpty()) {
            request.addAllImages(images)
        }
        return requestApi {
            // The uid travels as a string next to the token, outside the protobuf body.
            AppealRetrofitClient.instance.service.createAppealIssues(uid.toString(), token, request.build().toRequestBody())
        }
    }

    suspend fun appealIssuesVerify(uid: Long, sign: PbSign.Sign): ApiResponse<PbAppeal.AppealIssuesVerifyQueryResponse>? {
        val request = PbAppeal.AppealIssuesVerifyQuery.newBuilder().setSign(sign).build()
        return requestApi {
            AppealRetrofitClient.instance.service.verifyAppealIssues(uid.toString(), request.toRequestBody())
        }
    }

    /**
     * 添加 收藏
     */
    @WorkerThread
    @Throws(IOException::class)
    fun queryMessageCollect(
        request: PbCollect.MessageCollectQuery
    ): ApiResponse<PbCollect.MessageCollectQueryResponse> {
        // execute blocks the calling thread until the response arrives, and an IOException from
        // the call reaches the caller.
        return CouponRetrofitClient.instance.service.collectMessage(
            request.toRequestBody()
        ).execute().toApiResponse()
    }

    /**
     * 修改 备注
     */
    @WorkerThread
    fun modifyCollectMemo(
        uid: Long, id: ByteString, text:String
    ): ApiResponse<PbCollect.CollectModifyMemoQueryResponse> {
        // The uid goes into mid alongside the entry id and the new memo text.
        val query = PbCollect.CollectModifyMemoQuery.newBuilder().setId(id).setTxt(text).setMid(uid).build()
        return CouponRetrofitClient.instance.service.modifyCollectMemo(
            query.toRequestBody()
        ).execute().toApiResponse()
    }

    /**
     * 撤销用户举报
     */
    suspend fun obtainReportUndo(
        uid: Long
    ): ApiResponse<PbMoment.MomentUndoUserReportQueryResponse>? {
        // The given uid is sent as the query's id field.
        val request = PbMoment.MomentUndoUserReportQuery.newBuilder().setId(uid).build()
        return requestApi {
            MomentRetrofitClient.instance.service.undoUserReport(request.toRequestBody())
        }
    }

    /**
     * 举报 文件
     */
    @WorkerThread
    fun queryMomentReportFile(
        query: PbMoment.MomentReportFileQuery
    ): ApiResponse<PbMoment.MomentReportFileQueryResponse> {
        // Runs synchronously with execute, so the caller's thread waits for the network.
        return MomentRetrofitClient.instance.service.reportMomentFile(query.toRequestBody()).execute().toApiResponse()
    }

    /**
     * 举报 群聊消息
     */
    @WorkerThread
    @Throws(IOException::class)
    fun queryMomentGroupContentReport(
        request: PbBottle.MomentGroupContentReportQuery
    ): ApiResponse<PbBottle.MomentGroupContentReportQueryReponse> {
        return MomentRetrofitClient.instance.service.reportGroupContent(request.toRequestBody()).execute().toApiResponse()
    }


    /**
     * 举报用户或群的资料（昵称、简介、标签、头像中所选的几项）；其他对象不处理
     */
    suspend fun reportInfo(tags: List<BottomReportInfoDialog.ReportTag>, target: Any) =
        reportInfoRequest(tags, target, this, FriendRepository())

    /**
     * 举报用户或群的头像
     */
    suspend fun reportAvatar(target: Any?) {
        // A null target ends the call with no request sent.
        target ?: return
        reportAvatarRequest(target, this)
    }
}
