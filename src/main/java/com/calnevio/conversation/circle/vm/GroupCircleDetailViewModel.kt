/*
 * Drives the detail screen of one group circle post and its comments. Each operation launches an
 * IO coroutine through launchOnIoTryCatchFinally, calls groupCircleMainRepo or topicRepo, turns
 * the protobuf response into circle or comment beans and posts them to LiveData, with exceptions
 * sent to handleException. obtainDetailData builds circleBean, which later calls read and change.
 * keepCircleTop dereferences it with !!, so the detail must load first. hotCommentId is set by a
 * first or refreshed comment page and read by later pages, so that page must load before paging.
 */
package com.calnevio.conversation.circle.vm

import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean
import com.calnevio.base.cache.CircleCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.imgcode.HttpImageCaptchaHelper
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbGroupCircle

open class GroupCircleDetailViewModel : CircleDynamicDetailBaseVM() {
    /**
     * Id of the first comment on a first or refreshed page when that comment has at least 5 zans;
     * stays 0 until such a page loads and keeps its last value after that.
     */
    private var hotCommentId: Long = 0

    override fun obtainDetailData() {
        launchOnIoTryCatchFinally({
            val ret = groupCircleMainRepo.queryCircleDetail(circleId, groupId, rewardBalance, score)
            // On failure the coroutine returns without posting anything to circleDetailLive.
            if (!disposeSimpleResult(ret, true)) {
                return@launchOnIoTryCatchFinally
            }
            val resp = ret.body!! as PbGroupCircle.GroupCircleDetailQueryResponse
            val postUser = UserCache.get2(resp.uid)
            val groupMember = Dao.groupMemberInfoDao?.queryMember(groupId, resp.uid)
            val tcircle = CircleCache.getCircleInfo(groupId)
            // A fresh bean is bound on every call, and the lines below reach it through
            // circleBean!!, relying on bindCircleBean having assigned it.
            bindCircleBean(CircleDynamicBean())
            circleBean!!.gid = groupId
            circleBean!!.circleInfo = tcircle
            // The display name falls back to an empty string when the poster is not found in the
            // local member table or the dao is null.
            circleBean!!.bindGroupCircleDetail(resp, postUser, groupMember?.showName ?: "")
            circleBean!!.isInCircle = isInsideGroup(groupId)
            // Collection state defaults to false when the collect dao is unavailable.
            circleBean!!.isCollect = Dao.circleCollectDao?.existsByGidAndCid(circleBean!!.gid, circleBean!!.id) ?: false
            postLiveDataValue(circleDetailLive, circleBean!!)
        }, {
            handleException(it)
        })
    }

    //根据瞬间拿评论详情
    override fun operateCircleMsg(circleMsg: CircleDetailExtra) {
        // ccid is the comment to show. A pid of zero or less means a top-level comment; otherwise
        // the parent pid is fetched too and the ccid comment is nested under it. A failure of
        // either query posts null.
        launchOnIoTryCatchFinally({
            val commentRet = groupCircleMainRepo.queryCommentDetail(groupId, circleMsg.ccid)
            if (!commentRet.success()) {
                commentDetailLive.postValue(null)
                return@launchOnIoTryCatchFinally
            }

            // user1 is the author of the ccid comment, used as its postUser in both branches.
            val user1 = UserCache.get2(circleMsg.uid)
            if (circleMsg.pid <= 0L) {
                val commentBean = CircleCommentBean(postUser = user1)
                val resp = commentRet.body!! as PbGroupCircle.GroupCircleCommentDetailQueryResponse
                commentDetailLive.postValue(commentBean.fillFromGroupDetailResponse(resp))
            } else { //二级评论
                val commentRet2 = groupCircleMainRepo.queryCommentDetail(groupId, circleMsg.pid)
                if (!commentRet2.success()) {
                    commentDetailLive.postValue(null)
                    return@launchOnIoTryCatchFinally
                }
                val resp2 = commentRet2.body!! as PbGroupCircle.GroupCircleCommentDetailQueryResponse
                val user2 = UserCache.get2(resp2.uid)
                val commentBean2 = CircleCommentBean(postUser = user2)
                val commentBean: CircleCommentBean = commentBean2
                    .fillFromGroupDetailResponse(resp2)
                val resp = commentRet.body!! as PbGroupCircle.GroupCircleCommentDetailQueryResponse
                // The reply's commentUser is the parent's author (user2), and it is filled using
                // the parent's uid.
                val commentSecBean = CircleCommentSecBean(postUser = user1, commentUser = user2).fillFromGroupDetailResponse(resp2.uid, resp)
                commentBean.listSecondaryComment.add(commentSecBean)
                // The parent is shown unfolded with a count of 1, because only this one reply is
                // attached.
                commentBean.commentCount = 1
                commentBean.isUnfold = true
                commentDetailLive.postValue(commentBean)
            }
        }, {
            handleException(it)
        })
    }

    override fun getTopicRecommends(topicId: Long) {
        // A failed query returns quietly, with no error posted.
        launchOnIoTryCatchFinally({
            val ret = topicRepo.topicRelativeRecommend(topicId)
            if (!ret.success()) {
                return@launchOnIoTryCatchFinally
            }
            val list = arrayListOf<CircleDynamicBean>()
            for (g in (ret.body!! as PbGroupCircle.TopicRecommendListQueryResponse).dataList) {
                val circleBean = CircleDynamicBean()
                circleBean.bindGroupCircle(g, null)
                list.add(circleBean)
            }
            topicRecommendsLive.postValue(list)
        }, {
            handleException(it)
        })
    }

    override fun keepCircleTop(isKeepTop: Boolean) {
        launchOnIoTryCatchFinally({
            // circleBean!! requires obtainDetailData to have bound the bean. Local state changes
            // only after the server reports success.
            val ret = groupCircleMainRepo.keepCircleTop(groupId, circleBean!!.id, isKeepTop)
            if (!disposeSimpleResult(ret, true)) {
                return@launchOnIoTryCatchFinally
            }
            circleBean?.setKeepTop(isKeepTop)
            circleIsKeepTopLive.postValue(isKeepTop)
        }, {
            handleException(it)
        })
    }

    override fun collectCircle(bean: CircleDynamicBean) {
        collectDispose(bean)
    }

    /**
     * @param comBean  评论的评论对象，若没有则此bean就是 评论动态的创建对象
     */
    override fun createComment(comBean: CircleCommentBean?, comSecBean: CircleCommentSecBean?, createStr: String) {
        // The comment is created only after the captcha check passes; otherwise sendEmptyError is
        // called.
        HttpImageCaptchaHelper.showImageVerifyIfNeeded(SpUserHelper.getUid(), "createCircleComment", {
            launchOnIoTryCatchFinally({
                // threadId is 0 when commenting directly on the post.
                val threadId = comBean?.id ?: 0L
                // The target user is the reply's author, else the comment's author, else the
                // post's author, else 0. For example, answering a top-level comment by uid 42 with
                // no reply bean gives toUid 42.
                val toUid = comSecBean?.uid ?: comBean?.uid ?: circleBean?.uid ?: 0L
                val content = comSecBean?.content ?: comBean?.content ?: circleBean?.originContentJson ?: ""
                val ret = groupCircleMainRepo.createComment(groupId, circleId, threadId, createStr, toUid, content, it)
                // The body is cast as nullable so that times defaults to 0 when the body is
                // missing; it feeds successSaveCaptcha on the next line.
                val createResp = ret.body as PbGroupCircle.GroupCircleCommentCreateQueryResponse?
                if (!ret.successSaveCaptcha("createCircleComment", (createResp?.times ?: 0L).toInt())) {
                    sendError(ret.code, "" + ret.error)
                    return@launchOnIoTryCatchFinally
                }
                val resp = ret.body!! as PbGroupCircle.GroupCircleCommentCreateQueryResponse
                val commentId = resp.id
                val user = UserCache.get2(SpUserHelper.getUid())
                //二级评论
                val isSecond = comSecBean != null && comBean != null
                //一级评论
                val isFirst = comBean != null && comSecBean == null
                val uid = SpUserHelper.getUid()
                val createTime = ServerSync.getServerTime()
                // Branches: both beans means a reply to a reply; comBean alone means a reply to a
                // top-level comment; any other case, including a reply bean without comBean, is a
                // top-level comment on the post. The new item is built locally from the server id,
                // the local uid and the server time.
                val comSecBean1 = CircleCommentSecBean(postUser = user, uid = uid, content = createStr, ctm = createTime, id = commentId)
                // The post's count rises by one in every branch.
                circleBean?.run { commentCount = (circleBean?.commentCount ?: 0) + 1 }
                if (isSecond) {
                    // tid is the user being answered, so the reply shows who it addresses.
                    comSecBean1.tid = comSecBean!!.uid
                    comSecBean1.commentUser = comSecBean.postUser
                    comSecBean1.level1ComUid = comBean?.uid ?: 0L
                    commentCreateLive.postValue(Triple(comBean!!, comSecBean, comSecBean1))
                } else if (isFirst) {
                    comSecBean1.tid = comBean!!.uid
                    comSecBean1.commentUser = comBean.postUser
                    comSecBean1.level1ComUid = comBean.uid
                    commentCreateLive.postValue(Triple(comBean, null, comSecBean1))
                } else {
                    // A new top-level comment is inserted at index 0 of the cached list, while
                    // paged results are appended at the end.
                    val bean1 = CircleCommentBean(postUser = user, uid = uid, content = createStr, ctm = createTime, tid = circleBean?.uid ?: 0L, id = commentId)
                    circleBean?.commentList?.add(0, bean1)
                    circleCommentCreateLive.postValue(bean1)
                }
            }, {
                handleException(it)
            })

        }, { sendEmptyError() })
    }

    /**
     * With a null commentBean this loads top-level comments of the post; otherwise it loads
     * replies and posts them paired with that bean. A lastId of 0 or Long.MAX_VALUE marks a first
     * page; Long.MAX_VALUE also clears the cached list.
     */
    override fun obtainCommentList(commentId: Long, lastId: Long, commentBean: CircleCommentBean?) {
        launchOnIoTryCatchFinally({
            val ret = groupCircleMainRepo.queryCommentList(groupId, circleId, commentId, pageSize, lastId, true)
            if (!disposeSimpleResult(ret, true)) {
                return@launchOnIoTryCatchFinally
            }
            val resp = (ret.body!! as PbGroupCircle.GroupCircleCommentListQueryResponse).dataList

            if (commentBean == null) {
                // Authors of comments, plus the author and target of any embedded reply, are
                // collected without duplicates for one batch UserCache lookup.
                val uidSet = LinkedHashSet<Long>()
                for (it in resp) {
                    uidSet.add(it.uid)
                    if (it.hasSecond()) {
                        uidSet.add(it.second.uid)
                        uidSet.add(it.second.tid)
                    }
                }

                val userMap = UserCache.gets(uidSet.toList(), true)
                val list = arrayListOf<CircleCommentBean>()

                for (it in resp) {
                    // Skips the hot comment on later pages, since the first or refreshed page
                    // already shows it. On a first or refreshed page the check does not apply,
                    // so the comment is still included once.
                    if (it.id == hotCommentId && lastId != 0L && lastId != Long.MAX_VALUE) continue
                    // postUser is null when the batch lookup has no entry for the uid.
                    val commentBean = CircleCommentBean(postUser = userMap[it.uid]).fillFromGroupComment(it)
                    if (it.hasSecond()) {
                        // An embedded reply is attached as a preview, and the comment is marked
                        // unfolded.
                        commentBean.listSecondaryComment.add(CircleCommentSecBean(postUser = userMap[it.second.uid], commentUser = userMap[it.second.tid]).fillFromGroupComment(it.second.uid, it.second))
                        commentBean.isUnfold = true
                    }
                    list.add(commentBean)
                    // On a first page, hotCommentId takes the first item's id if it has at least 5
                    // zans. For example, if the first item has id 900 and 7 zans, then on a later
                    // page with lastId 1234 the item with id 900 is skipped.
                    if (lastId == 0L || lastId == Long.MAX_VALUE) {
                        val first = resp.first()
                        if (first.zans >= 5) {
                            hotCommentId = first.id
                        }
                    }
                }
                //不是加载更多，需要把原来的置为空
                if (lastId == Long.MAX_VALUE) {
                    // Only Long.MAX_VALUE clears the cache; a lastId of 0 appends to whatever is
                    // already cached.
                    circleBean?.commentList?.clear()
                }
                // New items go to the end of the cached list on every page.
                circleBean?.commentList?.addAll(list)
                commentListLive.postValue(list)
            } else {
                val uidSet = LinkedHashSet<Long>()
                for (s in resp) {
                    uidSet.add(s.uid)
                    uidSet.add(s.tid)
                }
                val userMap = UserCache.gets(uidSet.toList(), true)
                val list = arrayListOf<CircleCommentSecBean>()
                for (it in resp) {
                    // Each reply is filled with the parent comment's uid.
                    list.add(CircleCommentSecBean(postUser = userMap[it.uid], commentUser = userMap[it.tid]).fillFromGroupComment(commentBean.uid, it))
                }
                commentSecListLive.postValue(Pair(commentBean, list))
            }
        }, { handleException(it) })

    }


    override fun isLikeComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?) {
        launchOnIoTryCatchFinally({
            // A reply's id takes precedence over its parent's. The requested state is the inverse
            // of the bean's current isLike; the bean itself is not changed here.
            val realCommentId = comSecBean?.id ?: comBean.id
            val status = if (comSecBean!=null) { !comSecBean.isLike } else { !comBean.isLike }
            val ret = groupCircleMainRepo.likeComment(groupId,status, circleId,realCommentId)
            if (!disposeSimpleResult(ret, true)) {
                return@launchOnIoTryCatchFinally
            }
            // The observer receives the same pair that was passed in.
            isLikeCommentLive.postValue(Pair(comBean, comSecBean))
        }, {
            handleException(it)
        })
    }

    override fun deleteComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?) {
        launchOnIoTryCatchFinally({
            val realCommentId = comSecBean?.id ?: comBean.id
            val ret = groupCircleMainRepo.deleteComment(groupId,circleId,realCommentId)
            if (!disposeSimpleResult(ret, true)) {
                return@launchOnIoTryCatchFinally
            }
            // The cached top-level comment is looked up by id, because comBean may not be the
            // instance held in commentList.
            val commentBean = circleBean?.commentList?.firstOrNull { it.id == comBean.id }
            var commentCount = circleBean?.commentCount ?: 0
            circleBean?.let { circle ->
                if (comSecBean != null) {
                    // Deleting a reply lowers the count by one, for example from 10 to 9. Deleting
                    // a top-level comment also removes its replies: with 3 replies, 10 becomes 10
                    // - (3 + 1) = 6. None of these counts change if circleBean is null.
                    comBean.commentCount -= 1
                    commentBean?.listSecondaryComment?.remove(comSecBean)
                    commentCount -= 1
                } else {
                    commentCount -= (comBean.commentCount + 1)
                }
                circle.commentCount = commentCount
            }
            if (comSecBean == null) {
                // A top-level comment is removed from the cached list only if the lookup above
                // found it.
                circleBean?.commentList?.let { if (commentBean!=null) it.remove(commentBean) }
            }
            deleteCommentLive.postValue(Pair(comBean, comSecBean))
        }, {
            handleException(it)
        })
    }
}
