package com.calnevio.moment.repository

import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.http.MomentRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.dorlarix.basic.bean.ApiResponse
import com.dorlarix.basic.ext.toRequestBody
import com.dorlarix.im.PbBottle
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMoment
import com.dorlarix.im.PbSign

/**
 * 动态：列表、详情、发布、评论、点赞、打招呼
 */
class MomentRepository2 : BaseRepository() {

    private val api get() = MomentRetrofitClient.service

    /**
     * 动态列表（v3），[offset] 为游标ID或偏移量，[reviewStatus] 为 null 时不过滤审核状态
     */
    suspend fun queryMomentList(
        gender: PbMoment.MomentGender, distance: Double, offset: Long, limit: Int, latitude: Double, longitude: Double,
        type: PbMoment.MomentGetType, promoteId: Long, reviewStatus: PbMoment.MomentReviewStatus?
    ): ApiResponse<PbMoment.MomentListV3QueryResponse> {
        val builder = PbMoment.MomentListV3Query.newBuilder().setGender(gender).setDistance(distance).setOffset(offset)
            .setLimit(limit).setLatitude(latitude).setLongitude(longitude).setType(type).setPromoteId(promoteId)
        reviewStatus?.let { builder.setStatus(it) }
        return requestApi { api.getMomentListV3(builder.build().toRequestBody()) }
    }

    /**
     * 按标签搜索动态
     */
    suspend fun searchMomentsByTag(
        type: PbMoment.MomentGetType, tag: String, skip: Long, limit: Int, latestFirst: Boolean
    ): ApiResponse<PbMoment.MomentSearchListQueryResponse> {
        val query = PbMoment.MomentSearchListQuery.newBuilder().setType(type).setTag(tag).setSkip(skip).setLimit(limit)
            .setLatestFirst(latestFirst).build()
        return requestApi { api.searchMoments(query.toRequestBody()) }
    }

    /**
     * 动态详情
     */
    suspend fun queryMomentDetail(id: Long, latitude: Double, longitude: Double): ApiResponse<PbMoment.MomentOneQueryResponse> {
        val query = PbMoment.MomentOneQuery.newBuilder().setId(id).setLatitude(latitude).setLongitude(longitude).build()
        return requestApi { api.getMomentOne(query.toRequestBody()) }
    }

    /**
     * 发布动态
     */
    suspend fun createMoment(
        path: String, text: String, nickname: String, latitude: Double, longitude: Double, type: PbMoment.MomentType,
        gender: PbMoment.MomentGender, users: List<PbMoment.MomentNoticeUserEntry>, tags: List<String>,
        visible: PbMoment.MomentVisibleType, flag: Int
    ): ApiResponse<PbMoment.MomentCreateV2QueryResponse> {
        val query = PbMoment.MomentCreateV2Query.newBuilder().setPath(path).setText(text).setNickname(nickname)
            .setLatitude(latitude).setLongitude(longitude).setMt(type).setGender(gender).addAllUsers(users)
            .addAllTags(tags).setVisible(visible).setFlag(flag.toLong()).build()
        return requestApi { api.createMomentV2(query.toRequestBody()) }
    }

    /**
     * 删除动态
     */
    suspend fun deleteMoments(ids: List<Long>): ApiResponse<PbMoment.MomentDeleteQueryResponse> {
        val query = PbMoment.MomentDeleteQuery.newBuilder().addAllIds(ids).build()
        return requestApi { api.deleteMoment(query.toRequestBody()) }
    }

    suspend fun deleteMoment(id: Long) = deleteMoments(listOf(id))

    /**
     * 举报动态
     */
    suspend fun accuseMoment(momentId: Long, uid: Long): ApiResponse<PbMoment.MomentReportQueryResponse> {
        val query = PbMoment.MomentReportQuery.newBuilder().setMid(momentId).setUid(uid).build()
        return requestApi { api.reportMoment(query.toRequestBody()) }
    }

    /**
     * 点赞 / 取消点赞，点赞动态时 [commentId] 为 0
     */
    suspend fun like(type: PbMoment.MomentZanType, momentId: Long, commentId: Long): ApiResponse<PbMoment.MomentZanQueryResponse> {
        val query = PbMoment.MomentZanQuery.newBuilder().setType(type).setMid(momentId).setCid(commentId).build()
        return requestApi { api.zanMoment(query.toRequestBody()) }
    }

    suspend fun momentZan(type: PbMoment.MomentZanType, momentId: Long) = like(type, momentId, 0)

    /**
     * 点赞列表，[cursor] 为上一页最后一条的ID
     */
    suspend fun queryLikeList(momentId: Long, limit: Int, cursor: Long): ApiResponse<PbMoment.MomentZanListQueryResponse> {
        val query = PbMoment.MomentZanListQuery.newBuilder().setMid(momentId).setLimit(limit).setId(cursor).build()
        return requestApi { api.getMomentZanList(query.toRequestBody()) }
    }

    /**
     * 评论 / 回复评论，[pid] 为 0 时是评论动态
     */
    suspend fun addComment(
        momentId: Long, commentUid: Long, pid: Long, content: String, cannotHi: Boolean, atList: List<AppointUser>, reply: String
    ): ApiResponse<PbMoment.MomentCommentAddQueryResponse> {
        val users = atList.map { PbMoment.MomentNoticeUserEntry.newBuilder().setName(it.name).setUid(it.uid).build() }
        val query = PbMoment.MomentCommentAddQuery.newBuilder().setMid(momentId).setUid(commentUid).setPid(pid)
            .setContent(content).setCannotHi(cannotHi).addAllUsers(users).setReply(reply).build()
        return requestApi { api.addMomentComment(query.toRequestBody()) }
    }

    /**
     * 删除评论
     */
    suspend fun deleteComment(id: Long): ApiResponse<PbMoment.MomentCommentRemoveQueryResponse> {
        val query = PbMoment.MomentCommentRemoveQuery.newBuilder().setId(id).build()
        return requestApi { api.removeMomentComment(query.toRequestBody()) }
    }

    /**
     * 评论列表，[pid] 为 0 时是一级评论，否则是该评论的回复；[id] 为分页游标
     */
    suspend fun queryCommentList(momentId: Long, pid: Long, limit: Int, id: Long): ApiResponse<PbMoment.MomentCommentsListsV2QueryResponse> {
        val query = PbMoment.MomentCommentsListsV2Query.newBuilder().setMid(momentId).setPid(pid).setLimit(limit).setId(id).build()
        return requestApi { api.getMomentCommentsListV2(query.toRequestBody()) }
    }

    /**
     * 单条评论详情
     */
    suspend fun queryCommentDetail(id: Long): ApiResponse<PbMoment.MomentCommentDetailQueryResponse> {
        val query = PbMoment.MomentCommentDetailQuery.newBuilder().setId(id).build()
        return requestApi { api.getMomentCommentDetail(query.toRequestBody()) }
    }

    /**
     * 评论内容，查询失败时为空串
     */
    suspend fun getCommentName(id: Long): String = queryCommentDetail(id).body?.data?.content ?: ""

    /**
     * 热门评论
     */
    suspend fun queryHotComments(limit: Int, momentId: Long): ApiResponse<PbMoment.MomentHotCommentsQueryResponse> {
        val query = PbMoment.MomentHotCommentsQuery.newBuilder().setLimit(limit).setMid(momentId).build()
        return requestApi { api.getHotMoments(query.toRequestBody()) }
    }

    /**
     * 通过动态向用户打招呼
     */
    suspend fun momentSayHi(toUid: Long, content: String, momentId: Long, comId: Long, sign: PbSign.Sign): ApiResponse<PbMoment.MomentCallQueryResponse> {
        val query = PbMoment.MomentCallQuery.newBuilder().setUid(toUid).setContent(content).setMid(momentId).setComId(comId)
            .setSign(sign).build()
        return requestApi { api.callMoment(query.toRequestBody()) }
    }

    /**
     * 打招呼列表，[page] 从1开始
     */
    suspend fun queryMomentCallList(page: Int): ApiResponse<PbMoment.MomentCallListQueryResponse> {
        val query = PbMoment.MomentCallListQuery.newBuilder().setPage(page).build()
        return requestApi { api.getMomentCallList(query.toRequestBody()) }
    }

    /**
     * 处理打招呼
     */
    suspend fun disposeSayHi(id: Long, status: PbMoment.MomentCallStatus): ApiResponse<PbMoment.MomentCallDealQueryResponse> {
        val query = PbMoment.MomentCallDealQuery.newBuilder().setId(id).setStatus(status).build()
        return requestApi { api.dealMomentCall(query.toRequestBody()) }
    }

    /**
     * 可发布动态的次数
     */
    suspend fun queryMomentTimes(): ApiResponse<PbMoment.MomentTimesQueryResponse> {
        val query = PbMoment.MomentTimesQuery.newBuilder().build()
        return requestApi { api.getMomentTimes(query.toRequestBody()) }
    }

    /**
     * 看完广告视频
     */
    suspend fun momentAdSawFinish(flag: PbMoment.MomentVideoFlag): ApiResponse<PbMoment.MomentVideoQueryResponse> {
        val query = PbMoment.MomentVideoQuery.newBuilder().setVideoFlag(flag).build()
        return requestApi { api.getMomentVideo(query.toRequestBody()) }
    }

    /**
     * 动态广告标签
     */
    suspend fun queryMomentAdTags(): ApiResponse<PbBottle.MomentAdTagsQueryResponse> {
        val query = PbMoment.MomentAdTagsQuery.newBuilder().build()
        return requestApi { api.getAdTags(query.toRequestBody()) }
    }

    /**
     * 接受招呼：带着招呼里的申请语和签名向对方发起好友申请，[sign]、[statement] 为序列化的 Sign 和 FriendApplyStatement
     */
    suspend fun acceptFriendApply(uid: Long, sign: ByteArray, statement: ByteArray): ApiResponse<PbFriend.FriendApplyQueryResponse> {
        val query = PbFriend.FriendApplyQuery.newBuilder().setUid(uid).setSm(PbFriend.FriendApplyStatement.parseFrom(statement))
            .setCaptcha(PbSign.Sign.parseFrom(sign)).build()
        return requestApi { api.applyFriend(query.toRequestBody()) }
    }
}
