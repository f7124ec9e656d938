/*
 * Builds protobuf query messages for user circle posts and their comments, turns each into a
 * request body, and sends it through requestApi from BaseRepository. Each suspend method fills one
 * builder from its arguments and makes a single request, so calls share no state and need no
 * order. All requests go through CircleRetrofitClient's service except cancelling a collection,
 * which uses CouponRetrofitClient.
 */
package com.calnevio.conversation.circle.repository

import com.calnevio.base.http.CircleRetrofitClient
import com.calnevio.base.http.CouponRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbCollect
import com.dorlarix.im.PbSign
import com.dorlarix.im.PbUserCircle

class UserDynamicRepository : BaseRepository() {

    //创建评论
    suspend fun createComment(uid: Long, cid: Long, pid: Long, content: String, tid: Long, text: String,sign: PbSign.Sign?) =
        PbUserCircle.UserCircleCommentCreateQuery.newBuilder().apply {
            this.cid = cid
            this.uid = uid
            this.pid = pid
            this.content = content
            this.tid = tid
            // The setter is called only when sign is non-null, so a null sign leaves the field
            // unset in the message.
            sign?.let {
                this.sign = it
            }
        }.let {
            // build() runs inside the requestApi block here, so the message is finished only when
            // the request is made.
            requestApi { CircleRetrofitClient.service.createUserCircleComment(it.build().toRequestBody()) }
        }

    //取消收藏
    suspend fun cancelCollect(id: Long) =
        PbCollect.MessageCancelCollectQuery.newBuilder().apply { this.id = id }.build().let {
            // This request goes through the coupon client's service, not the circle one used by
            // the other methods.
            requestApi { CouponRetrofitClient.service.cancelCollectMessage(it.toRequestBody()) }
        }

    //删除评论
    suspend fun deleteComment(cid: Long, ccid: Long) = PbUserCircle.UserCircleCommentDeleteQuery.newBuilder().apply {
        this.cid = cid
        this.ccid = ccid
    }.build().let { requestApi { CircleRetrofitClient.service.deleteUserCircleComment(it.toRequestBody()) } }

    //发布用动态
    suspend fun createDynamic(content: String, text: String,latitude:Double,longitude:Double, sign: PbSign.Sign?) =
        PbUserCircle.UserCircleCreateQuery.newBuilder().apply {
            this.content = content
            this.text = text
            this.latitude = latitude
            this.longitude = longitude
            sign?.let {
                this.sign = it
            }
        }.let { requestApi { CircleRetrofitClient.service.createUserCircle(it.build().toRequestBody()) } }

    //点赞
    suspend fun toggleLike(isZan:Boolean, cid: Long, ccid: Long) = PbUserCircle.UserCircleZanQuery.newBuilder().apply {
        this.cid = cid
        this.ccid = ccid
        // One endpoint serves both directions, and the isZan value is what tells the server which
        // way to go.
        this.isZan = isZan
    }.build().let { requestApi { CircleRetrofitClient.service.zanUserCircle(it.toRequestBody()) } }

    /**
     * 获取动态评论列表
     */
    suspend fun obtainCircleCommentList(
        cid: Long,
        pid: Long,
        limit: Long,
        skip: Long,
        desc: Boolean
    ) =
        PbUserCircle.UserCircleCommentListQuery.newBuilder().apply {
            this.cid = cid
            this.pid = pid
            this.limit = limit
            // skip and limit page through the comments by offset: with limit 20, a skip of 40 asks
            // for the third page of 20.
            this.skip = skip
            this.desc = desc
        }.build().let {
            requestApi {
                CircleRetrofitClient.service.listUserCircleComments(it.toRequestBody())
            }
        }
}
