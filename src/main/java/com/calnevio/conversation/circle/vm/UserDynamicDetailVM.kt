/*
 * Handles a circle post's detail screen: it loads the post, loads and pages its comments, toggles
 * comment likes, creates comments and deletes them. Each action runs on an IO coroutine, calls a
 * repository, then updates the cached post in circleBean2 and posts the outcome to a LiveData for
 * the UI. Post detail, comment detail and likes go through groupCircleMainRepo with groupId, while
 * comment listing, creation and deletion go through userDynamicRepo. obtainDetailData binds a
 * fresh circleBean2, and the other methods reach it through safe calls, so their cache updates are
 * skipped until it has been bound.
 */
package com.calnevio.conversation.circle.vm

import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroupCircle
import com.dorlarix.im.PbUserCircle

class UserDynamicDetailVM : CircleDynamicDetailBaseVM() {

    /**
     * The target is the secondary comment when one is given, otherwise the primary. The request
     * sends the inverse of its current isLike, so each call toggles the like.
     */
    override fun isLikeComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?) {
        launchOnIoTryCatchWithDefaults(
            block = {
                val commentId = comSecBean?.id ?: comBean.id
                val isLike = comSecBean?.isLike ?: comBean.isLike
                val response = groupCircleMainRepo.likeComment(
                    groupId,
                    !isLike,
                    circleId3,
                    commentId
                )
                if (response.disposeSimpleResult(true)) {
                    // The beans are posted unchanged, since their isLike is not updated here.
                    isLikeCommentLive.postValue(Pair(comBean, comSecBean))
                }
            },
            error = { e -> handleException(e) }
        )
    }

    override fun createComment(comBean: CircleCommentBean?, comSecBean: CircleCommentSecBean?, createStr: String) {
        // The request runs only after the image check succeeds and supplies the sign, and a
        // cancelled check posts an empty error.
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(
            uid = SpUserHelper.uid,
            tag = "createCircleComment",
            onSuccess = { sign ->
                launchOnIoTryCatchWithDefaults(
                    block = {
                        val pid = comBean?.id ?: 0L
                        val finId = comSecBean?.uid ?: comBean?.uid ?: circleBean2?.uid ?: 0L
                        val ftitle = comSecBean?.content ?: comBean?.content ?: circleBean2?.originContentJson ?: ""

                        val response = userDynamicRepo.createComment(
                            uid = circleBean2?.uid ?: 0,
                            cid = circleId3,
                            pid = pid,
                            content = createStr,
                            tid = finId,
                            text = ftitle,
                            sign = sign
                        )
                        val createBody = response.body as PbUserCircle.UserCircleCommentCreateQueryResponse?
                        if (!response.successSaveCaptcha("createCircleComment", (createBody?.times ?: 0L).toInt())) {
                            // On failure nothing local changes. The captcha bookkeeping gets the
                            // returned times count, or 0 when the body is missing.
                            sendError(response.code, "${response.error}")
                            return@launchOnIoTryCatchWithDefaults
                        }
                        val id = (response.body as PbUserCircle.UserCircleCommentCreateQueryResponse).id
                        val user = UserCache.getUser(SpUserHelper.uid)
                        val replySecondary = comSecBean != null && comBean != null
                        val replyPrimary = comBean != null && comSecBean == null
                        val uid = SpUserHelper.uid
                        val createTime = ServerSync.getServerTime()
                        val commentSecBean = CircleCommentSecBean(
                            user, null,
                            uid,
                            false, createStr,
                            createTime, 0, 0, id
                        )
                        circleBean2?.commentCount = (circleBean2?.commentCount ?: 0) + 1
                        if (replySecondary) {
                            // #回复二级评论，需要携带被回复的二级评论
                            commentSecBean.tid = comSecBean!!.uid
                            // When replying to a secondary comment, the new reply points at that
                            // comment's author. For example, for a reply to user 7's reply under
                            // user 3's comment, tid is 7, matching the tid sent in the request.
                            commentSecBean.commentUser = comSecBean.postUser
                            // The triple carries the primary, the replied secondary and the new
                            // reply, so the UI can place it under the right thread.
                            commentCreateLive.postValue(Triple(comBean!!, comSecBean, commentSecBean))
                        } else if (replyPrimary) {
                            // #新增二级评论
                            // #用户向评论发起回复，需要携带被回复评论
                            commentSecBean.tid = comBean!!.uid
                            // When replying directly to a primary comment, the target is the
                            // primary's author. The null middle element in the posted triple marks
                            // this case.
                            commentSecBean.commentUser = comBean.postUser
                            commentCreateLive.postValue(Triple(comBean, null, commentSecBean))
                        } else {
                            // #新增一级评论
                            val finid = circleBean2?.uid ?: 0L

                            // A new top-level comment's target uid is the post author's, or 0 when
                            // no post is bound.
                            val newBean = CircleCommentBean(
                                user, uid,
                                false,
                                createStr, createTime, 0,
                                0, finid, id
                            )
                            // It is inserted at index 0 so the newest primary comment shows first,
                            // ahead of the loaded pages.
                            circleBean2?.commentList?.add(0, newBean)
                            // The post's commentCount has already been raised by one, whichever of
                            // the three cases ran.
                            circleCommentCreateLive.postValue(newBean)
                        }
                    },
                    error = { e -> handleException(e) }
                )
            },
            onCancel = { sendEmptyError() }
        )
    }

    /**
     * A null commentBean requests a page of primary comments for the post. Otherwise it pages the
     * replies under commentBean. lastId is the paging cursor, where Long.MAX_VALUE means the first
     * page.
     */
    override fun obtainCommentList(commentId: Long, lastId: Long, commentBean: CircleCommentBean?) {
        launchOnIoTryCatchWithDefaults(
            block = {

                val response = userDynamicRepo.obtainCircleCommentList(
                    circleId3, commentId, pageSize, lastId, true
                )
                if (!response.disposeSimpleResult(true)) return@launchOnIoTryCatchWithDefaults
                val list = (response.body as PbUserCircle.UserCircleCommentListQueryResponse).dataList
                if (commentBean == null) {
                    // Authors are loaded in one batch and looked up by uid, so an author missing
                    // from the result leaves postUser null.
                    val uids = UserCache.gets(list.map { it.uid }, true)
                    val newList = mutableListOf<CircleCommentBean>()
                    list.forEach { comment ->
                        newList.add(
                            CircleCommentBean(
                                postUser = uids[comment.uid]
                            ).fillFromUserComment(comment)
                        )
                    }
                    // A first-page load replaces the cached list, which keeps a refresh from
                    // duplicating entries. Later pages are appended.
                    if (lastId == Long.MAX_VALUE) {
                        circleBean2?.commentList?.clear()
                    }
                    // Each page is appended, so older pages follow newer ones.
                    circleBean2?.commentList?.addAll(newList)
                    // Only the new page is posted, not the whole cached list.
                    commentListLive.postValue(newList)
                } else {
                    // Both author and target uids are loaded, so each reply can show whom it
                    // answers.
                    val uids = UserCache.gets(list.flatMap { listOf(it.uid, it.tid) }, true)
                    val newList = mutableListOf<CircleCommentSecBean>()
                    list.forEach { comment ->
                        newList.add(
                            CircleCommentSecBean(
                                postUser = uids[comment.uid],
                                commentUser = uids[comment.tid]
                            ).fillFromUserComment(commentBean.uid, comment)
                        )
                    }
                    // Replies are posted with their parent but are not added to
                    // commentBean.listSecondaryComment here.
                    commentSecListLive.postValue(Pair(commentBean, newList))
                }
            },
            error = { e -> handleException(e) }
        )
    }

    /**
     * A fresh CircleDynamicBean replaces any earlier one. gid is set before bindGroupCircleDetail
     * fills it. The author's display name comes from the local group member table, or is empty
     * when there is no row.
     */
    override fun obtainDetailData() {
        launchOnIoTryCatchWithDefaults(
            block = {
                val response = groupCircleMainRepo.queryCircleDetail(
                    circleId3,
                    groupId,
                    rewardBalance,
                    score
                )
                if (!response.disposeSimpleResult(true)) return@launchOnIoTryCatchWithDefaults
                val body = response.body as PbGroupCircle.GroupCircleDetailQueryResponse
                val user = UserCache.getUser(body.uid)
                val member = Dao.groupMemberInfoDao?.queryMember(groupId, body.uid)
                bindCircleBean(CircleDynamicBean())
                circleBean2!!.gid = groupId
                circleBean2!!.bindGroupCircleDetail(body, user, member?.showName ?: "")
                circleDetailLive.postLiveDataValue(circleBean2!!)
            },
            error = { e -> handleException(e) }
        )
    }

    /**
     * Opens the comment a message refers to. A primary comment (pid <= 0) is posted as is. For a
     * reply, the parent is fetched too and returned with that single reply, with commentCount 1
     * and isUnfold true. A failure of either query posts null.
     */
    override fun operateCircleMsg(
        circleMsg: CircleDetailExtra
    ) {
        launchOnIoTryCatchWithDefaults(
            block = {
                val response =
                    groupCircleMainRepo.queryCommentDetail(groupId, circleMsg.ccid)
                if (!response.success()) {
                    commentDetailLive.postValue(null)
                    return@launchOnIoTryCatchWithDefaults
                }
                val user = UserCache.getUser(circleMsg.uid)
                // 只拉取一级评论
                if (circleMsg.pid <= 0) {
                    // The primary's author comes from the message's uid and is not taken from the
                    // response.
                    var bean = CircleCommentBean(user)
                    bean = bean.fillFromGroupDetailResponse(
                        response.body as PbGroupCircle.GroupCircleCommentDetailQueryResponse
                    )
                    commentDetailLive.postValue(bean)
                    return@launchOnIoTryCatchWithDefaults
                }
                val parResponse =
                    groupCircleMainRepo.queryCommentDetail(groupId, circleMsg.pid)
                if (!parResponse.success()) {
                    // The parent fetch failing also yields null, even though the reply itself was
                    // found.
                    commentDetailLive.postValue(null)
                    return@launchOnIoTryCatchWithDefaults
                }
                // 二级评论 拉取时候还是要拉一级评论的详情
                val parUser = UserCache.getUser(
                    (parResponse.body as PbGroupCircle.GroupCircleCommentDetailQueryResponse).uid
                )
                var bean = CircleCommentBean(parUser)
                bean = bean.fillFromGroupDetailResponse(parResponse.body as PbGroupCircle.GroupCircleCommentDetailQueryResponse)

                var secBean = CircleCommentSecBean(user, parUser)
                secBean = secBean.fillFromGroupDetailResponse(
                    (parResponse.body as PbGroupCircle.GroupCircleCommentDetailQueryResponse).uid,
                    response.body as PbGroupCircle.GroupCircleCommentDetailQueryResponse
                )

                bean.listSecondaryComment.add(secBean)
                bean.commentCount = 1
                bean.isUnfold = true

                commentDetailLive.postValue(bean)
            },
            error = { e -> handleException(e) }
        )
    }

    override fun collectCircle(bean: CircleDynamicBean) {
    }

    /**
     * 删除评论
     */
    override fun deleteComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?) {
        // As with likes, the secondary comment's id is used when given, otherwise the primary's.
        launchOnIoTryCatchWithDefaults(
            block = {
                val commentId = comSecBean?.id ?: comBean.id
                val response = userDynamicRepo.deleteComment(
                    circleId3, commentId
                )
                if (!response.disposeSimpleResult(true)) return@launchOnIoTryCatchWithDefaults
                val idBean = circleBean2?.commentList?.firstOrNull {
                    // The cached entry is matched by id, so the removals below act on the entry
                    // held in circleBean2.commentList.
                    it.id == comBean.id
                }
                val totalComment = circleBean2?.commentCount ?: 0
                circleBean2?.let {
                    // Deleting a reply lowers the post's count by 1. Deleting a primary also drops
                    // its replies: a total of 10 with a primary holding 3 replies becomes 10 - (3
                    // + 1) = 6.
                    it.commentCount = if (comSecBean != null) {
                        comBean.commentCount -= 1
                        // The reply is removed from the cached primary's list, and comBean's own
                        // count was lowered on the line above.
                        idBean?.listSecondaryComment?.remove(comSecBean)
                        totalComment - 1
                    } else {
                        totalComment - (comBean.commentCount + 1)
                    }
                }
                if (comSecBean == null) {
                    idBean?.let {
                        // The primary is removed from the cache only when the primary itself is
                        // deleted, and only when a matching cached entry was found.
                        circleBean2?.commentList?.remove(it)
                    }
                }
                deleteCommentLive.postValue(Pair(comBean, comSecBean))
            },
            error = { e -> handleException(e) }
        )
    }

    override fun keepCircleTop(isTop: Boolean) {

    }

}
