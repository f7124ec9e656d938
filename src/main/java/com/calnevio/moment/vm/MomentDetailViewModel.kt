/*
 * Backs a moment detail screen: most public actions launch a coroutine through launchOnUiTryCatch,
 * call MomentRepository2 and post the result, or a failure value when the call throws, to a
 * LiveData. queryMomentInfo loads the moment, then either a focused comment with its parent or the
 * hot and normal comment pages, and for the viewer's own moment a first page of likers, and merges
 * them into one CommentListBean. momentId, latitude, longitude and focusCommentId are read by
 * these queries, so they need to be set first. momentDetail is read to skip comments already shown
 * and to number reply floors, and the paged liker list keeps its cursor between calls.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.proxy.ContactQuerier
import com.calnevio.base.bean.serialize.AppointUser
import com.calnevio.base.model.bean.serialize.MomentBean
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.LiveDataUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.bean.ViewError
import com.calnevio.logger.AppLogger
import com.calnevio.moment.adapter.bean.CommentBean
import com.calnevio.moment.adapter.bean.CommentListBean
import com.calnevio.moment.adapter.bean.LikedUserBean
import com.calnevio.moment.repository.MomentRepository2
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.im.PbMoment
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

class MomentDetailViewModel : BaseViewModel() {
    /**
     * Built on first use, so a view model that never queries creates no repository.
     */
    private val repository: MomentRepository2 by lazy { MomentRepository2() }

    val momentListLiveData by lazy { MutableLiveData<Pair<Long, List<CommentBean>>>() }

    val detailStateLiveData by lazy { MutableLiveData<MomentCommentResult>() }

    val momentActiveFlowLiveData by lazy { MutableLiveData<Boolean>() }

    val momentFlagLiveData by lazy { MutableLiveData<Boolean>() }

    val momentRemoveDetailLiveData by lazy { MutableLiveData<Pair<Boolean, Long>>() }

    val headerItemLiveData by lazy { MutableLiveData<CommentListBean>() }

    val momentCountMutableLiveData by lazy { MutableLiveData<Triple<Boolean, CommentBean, CommentBean>>() }

    val momentLikedMutableLiveData by lazy { MutableLiveData<Pair<Boolean, List<LikedUserBean>>>() }

    val stateLiveData by lazy { MutableLiveData<LikeResult>() }

    val eventLiveData by lazy { MutableLiveData<LikeSubResult>() }

    // Drops comment items that carry no comment text.
    fun removeEmptyComments(list: MutableList<CommentBean>) {
        // Filters in place, so the caller's own list shrinks. An empty list, or one with no empty
        // entries, is left unchanged.
        list.removeAll { it.content.isEmpty() }
    }

    // Drops liked-user items that carry no user.
    fun removeEmptyLikedUsers(list: MutableList<LikedUserBean>) {
        // Filters the caller's list in place, like removeEmptyComments.
        list.removeAll { it.user == null }
    }

    /**
     * Used by the detail, comment, hot-comment, liker and like requests; deleteMoment and
     * queryLikeList take their own momentId argument instead.
     */
    var momentId: Long = -1

    var isDataLoaded: Boolean = false
    
    /**
     * Zero or below means no focused comment; queryMomentInfo sets it back to -1 when the focused
     * comment cannot be fetched.
     */
    var focusCommentId: Long = -1

    /**
     * Id of the last liker already loaded; Long.MAX_VALUE asks for the newest page. queryLikeList
     * resets it on refresh and moves it only after a full page.
     */
    private var likeCursor: Long = Long.MAX_VALUE

    /**
     * pageSize is used for top-level comment pages (pid 0), replyPageSize for reply pages,
     * likeListPageSize for queryLikeList; queryLikedList sends a fixed 25 instead.
     */
    val pageSize = 20
    val replyPageSize = 5
    val likeListPageSize = 45

    val momentInfoLiveData: MutableLiveData<CommentListBean> by lazy { MutableLiveData<CommentListBean>() }
    /**
     * In loadMoreComments the first value is the commentId passed in, 0 for top-level comments.
     */
    val commentsLiveData: MutableLiveData<Pair<Long/*pid*/, List<CommentBean>>> by lazy { MutableLiveData<Pair<Long, List<CommentBean>>>() }
    val likedListLiveData: MutableLiveData<Pair<Boolean/*isRefresh*/, List<LikedUserBean>>> by lazy { MutableLiveData<Pair<Boolean, List<LikedUserBean>>>() }

    val likeResultLiveData: MutableLiveData<LikeResult> by lazy { MutableLiveData<LikeResult>() }
    val likeSubResultLiveData: MutableLiveData<LikeSubResult> by lazy { MutableLiveData<LikeSubResult>() }
    val deleteMomentLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** 刪除評論結果，第一個欄位是結果，第二個是評論id **/
    val deleteCommentLiveData: MutableLiveData<Pair<Boolean, Long>> by lazy { MutableLiveData<Pair<Boolean, Long>>() }

    /** 刪除子評論結果，第一個欄位是結果，第二個是評論數據，第三個是子評論數據 **/
    val deleteSubCommentLiveData: MutableLiveData<Triple<Boolean, CommentBean, CommentBean>> by lazy { MutableLiveData<Triple<Boolean, CommentBean, CommentBean>>() }

    /** 評論結果 **/
    val commentResultLiveData: MutableLiveData<MomentCommentResult> by lazy { MutableLiveData<MomentCommentResult>() }

    val accuseLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /** 用戶當前位置，未設置時為 Double.MAX_VALUE **/
    var latitude: Double = Double.MAX_VALUE
    var longitude: Double = Double.MAX_VALUE
    /**
     * Starts with no moment, so accuseMoment returns early until this holds one; its comments list
     * is what loadMoreComments and reply floors are checked against.
     */
    var momentDetail: CommentListBean = CommentListBean(null)

    /**
     * 評論/回復評論
     */
    fun createMomentComment(
        momentId: Long,
        commentUid: Long,
        pid: Long,
        content: String,
        cannotHi: Boolean,
        atList: List<AppointUser> = emptyList(),
        reply: String = ""
    ) {
        launchOnUiTryCatch({
            val response = repository.addComment(
                momentId,
                commentUid,
                pid,
                content,
                cannotHi,
                atList,
                reply
            )

            AppLogger.info("==> Comment or Reply response:$response")

            // On rejection no bean is built; limit is true only when the response code is 400009,
            // and the server's error text is passed on.
            if (!response.success()) {
                LiveDataUtils.update(commentResultLiveData, MomentCommentResult(null, pid, response.code == 400009, response.error))
                return@launchOnUiTryCatch
            }

            // Copy at users
            val appointUsers = CommentBean.Companion.AtUserList()
            for (x in atList) {
                appointUsers.add(AppointUser(x.name, x.uid))
            }

            // Builds the new comment locally from the returned id, the current user, the server
            // clock and the sent text, so it can be shown without a reload; cannotHi maps to 2,
            // otherwise 0, and the counters and flags start at zero or false.
            val commentBean = CommentBean(
                checkNotNull(response.body).id,
                ApiDelegate.getUid(),
                appointUsers,
                pid,
                content,
                reply,
                ServerSync.getServerTime(),
                if (cannotHi) 2 else 0 ,
                0,
                false,
                false,
                0,
                UserCache.getUser(ApiDelegate.getUid())
            )

            // A reply's floor is one past its parent's floor in momentDetail.comments: a parent on
            // floor 3 gives 4, and a parent not in that list counts as 0, giving 1.
            if (pid > 0) {
                val replyItem =
                    momentDetail.comments.firstOrNull { val bean = it; bean.id == pid }
                commentBean.floor = (replyItem?.floor ?: 0) + 1
            }
            LiveDataUtils.update(commentResultLiveData, MomentCommentResult(commentBean, pid, false, response.error))

        }, {
            AppLogger.e(it)
            // A thrown error posts a null comment with limit false and an empty message.
            LiveDataUtils.update(commentResultLiveData, MomentCommentResult(null, pid, false, ""))
        })
    }

    /**
     * currentTime defaults to the server clock; distance is computed only when neither coordinate
     * still holds the Double.MAX_VALUE marker.
     */
    private fun toMomentBean(moment: PbMoment.Moment, currentTime: Long = ServerSync.getServerTime()): MomentBean {
        val bean = MomentBean()
        bean.serviceBean2This(moment, "", "")
        bean.currentTime = currentTime

        if (latitude != Double.MAX_VALUE && longitude != Double.MAX_VALUE) {
            bean.calDistance(latitude, longitude)
        }

        return bean
    }

    /**
     * 查看更多評論
     * @param id 分頁游標
     */
    fun loadMoreComments(id: Long, commentId: Long) {
        launchOnUiTryCatch({
            // commentId is passed as pid, so 0 fetches a top-level page of pageSize and any other
            // id fetches that comment's replies, replyPageSize at a time, ending at the cursor id.
            val comments = queryCommentListAsync(id, commentId).await()

            // 如果是空，則直接返回，不需要過濾
            if (comments.isEmpty()) {
                LiveDataUtils.update(commentsLiveData, Pair(commentId, comments))
                return@launchOnUiTryCatch
            }

            // 已看評論的id
            val existCommentId: MutableList<Long> = ArrayList()
            val comment = momentDetail.comments
            for (commentBean in comment) {
                existCommentId.add(commentBean.id)
            }
            // 移除已存在的評論
            val newComments = ArrayList<CommentBean>()
            // Keeps only ids not already in momentDetail.comments: fetched 7, 8, 9 with 8 shown
            // posts 7 and 9. The posted list can be empty even when the server returned items.
            for (commentBean in comments) {
                if (!existCommentId.contains(commentBean.id)) {
                    newComments.add(commentBean)
                }
            }

            LiveDataUtils.update(commentsLiveData, Pair(commentId, newComments))
        }, {
            AppLogger.e(it)
            // Failure posts an empty list under the same commentId so the observer can end its
            // loading state for that thread.
            LiveDataUtils.update(commentsLiveData, Pair(commentId, ArrayList()))
        })
    }

    fun queryMomentInfo() {
        launchOnUiTryCatch({
            // queryDetail catches its own errors; first is true only when the server reports the
            // moment deleted.
            val details = queryDetail()

            val momentData = details.second

            // Failure and deletion both arrive here, and details.first keeps them apart in the
            // posted bean.
            if (null == momentData) {
                // 遇到錯誤了，傳空值
                LiveDataUtils.update(momentInfoLiveData, CommentListBean(null, details.first))
                return@launchOnUiTryCatch
            }

            // 可能會有焦點評論、熱門評論和普通評論的
            // 這三個不能相同，可以根據評論id對比
            var hotCommentsDef: Deferred<List<CommentBean>>? = null
            var normalCommentsDef: Deferred<List<CommentBean>>? = null
            var focusComment: CommentBean? = null

            // With no focus, comments are fetched only when the moment has any. Each helper awaits
            // its request before returning an already completed Deferred, so the normal and hot
            // queries run one after the other.
            if (focusCommentId <= 0) {
                // Load hot and normal comment
                if (momentData.commentCounts > 0) {
                    normalCommentsDef = queryCommentListAsync(Long.MAX_VALUE, 0)
                    hotCommentsDef = queryHotCommentsAsync()
                }
            }
            else {
                // 焦點評論是回復時，改為顯示其父評論，並把焦點評論放到父評論的回復中
                focusComment = queryCommentForId(focusCommentId).let {
                    // A focused comment that can't be fetched drops the focus and falls back to
                    // the normal and hot pages, leaving focusComment null.
                    if (null == it) {
                        focusCommentId = -1
                        resetFocusReplyId(-1)
                        normalCommentsDef = queryCommentListAsync(Long.MAX_VALUE, 0)
                        hotCommentsDef = queryHotCommentsAsync()
                        it
                    }
                    else if (it.pid > 0) {
                        // For a focused reply, the parent is fetched, gets the reply inserted at
                        // index 0, is marked expanded and focused, and becomes focusComment; if
                        // the parent fetch fails the reply itself is shown.
                        queryCommentForId(it.pid)?.also { parent ->
                            parent.addReplies(0, listOf(it))
                            parent.isExpanded = true
                            parent.focused = true
                        } ?: it
                    }
                    else it
                }
            }

            val momentDetailDef = momentData

            // 是自己的動態，查看誰點讚
            val likedDef = ArrayList<LikedUserBean>().also { result ->
                // 動態的詳情，只能本人才可以查看
                if (ConversationHelper.isSelf(momentDetailDef.uid)) {
                    // 如果有點讚的，再去查詢點贊的列表
                    if (momentDetailDef.likeCounts > 0) {
                        // 只能返回有限的點贊列表
                        queryLikedList().also { list ->
                            result.addAll(list)
                        }
                    }
                }
            }

            val commentsDef = ArrayList<CommentBean>()
            // Both are null when a focused comment was found or when the moment has no comments,
            // so the list then holds at most the focused comment.
            if (normalCommentsDef == null && hotCommentsDef == null) {
                if (null != focusComment) {
                    commentsDef.add(focusComment)
                }
            }
            else {
                val totalComments = ArrayList<CommentBean>()

                // Both Deferreds are already complete, so these awaits return without suspending.
                val normalComments = normalCommentsDef?.await()
                val hotComments = hotCommentsDef?.await()

                // 把熱門評論加進去
                if (null != hotComments && hotComments.isNotEmpty()) {
                    totalComments.addAll(hotComments)
                }
                // 把普通評論加進去
                if (null != normalComments) {
                    if (null == hotComments || hotComments.isEmpty()) {
                        // 熱門評論為空，直接返回普通評論
                        totalComments.addAll(normalComments)
                    }
                    else {
                        // 排除相同的評論以後，剩餘的才加進去
                        for (x in normalComments) {
                            // Hot comments come first, then normal ones whose id is not among
                            // them: hot 3, 5 with normal 5, 6, 7 gives 3, 5, 6, 7.
                            if (hotComments.none { x.id == it.id }) {
                                totalComments.add(x)
                            }                            }
                    }
                }

                commentsDef.addAll(totalComments)
            }

            // false marks the moment as not deleted; likers and comments may be empty lists.
            LiveDataUtils.update(momentInfoLiveData, CommentListBean(
                momentDetailDef,
                false,
                likedDef,
                commentsDef
            ))
        }, {
            // A thrown error posts a bean with no moment, using the one-argument constructor.
            AppLogger.e(it)
            // 遇到錯誤了，傳空值
            LiveDataUtils.update(momentInfoLiveData, CommentListBean(null))
        })
    }

    fun accuseMoment() {
        // Returns without posting anything when no moment has been loaded into momentDetail.
        val data = momentDetail.moment ?: return
        launchOnUiTryCatch({
            val response = repository.accuseMoment(data.id, data.uid)
            LiveDataUtils.update(accuseLiveData, response.success())
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(accuseLiveData, false)
        })
    }

    /**
     * 獲取動態詳情
     * @return 第一個值為true表示服務器返回動態不存在，否則為false
     */
    private suspend fun queryDetail() : Pair<Boolean, MomentBean?> {
        return try {
            // Coordinates still holding the marker are sent as 0.0.
            val longitude = if (this.longitude == Double.MAX_VALUE) 0.0 else this.longitude
            val latitude = if (this.latitude == Double.MAX_VALUE) 0.0 else this.latitude
            val response = repository.queryMomentDetail(
                this@MomentDetailViewModel.momentId,
                latitude,
                longitude
            )
            // A non-200 code or missing body counts as failure, (false, null); a body whose moment
            // id is 0 is treated as deleted.
            if (200 != response.code || response.body == null) {
                // 失敗
                Pair<Boolean, MomentBean?>(false, null)
            } else {
                if (0L == checkNotNull(response.body).data.id) {
                    // 已被刪除
                    Pair<Boolean, MomentBean?>(true, null)
                } else {
                    Pair<Boolean, MomentBean?>(false, toMomentBean(checkNotNull(response.body).data))
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            // 失敗
            Pair<Boolean, MomentBean?>(false, null)
        }
    }

    /**
     * @param id 加載從這個id為結束的
     */
    private suspend fun queryCommentListAsync(id: Long, pid: Long): Deferred<List<CommentBean>> {
        // Whenever this returns, the Deferred is already complete, and any failure completes it
        // with an empty list instead of throwing.
        val deferred = CompletableDeferred<List<CommentBean>>()
        try {
            // Top-level pages (pid 0) use pageSize; replies to a comment use replyPageSize. id is
            // the paging cursor passed through.
            val limit = if (pid == 0L) pageSize else replyPageSize
            val response = repository.queryCommentList(momentId, pid, limit, id)
            if (200 != response.code || response.body == null) {
                deferred.complete(ArrayList())
            } else {
                val comments = checkNotNull(response.body).dataList
                AppLogger.info("==> Comments size:" + comments.size)
                if (comments.isNullOrEmpty()) {
                    deferred.complete(ArrayList())
                }
                else {
                    val commentBeanList = ArrayList<CommentBean>()
                    val userIds = ArrayList<Long>()
                    for (comment in comments) {
                        AppLogger.debug("==> Comment:$comment")
                        val commentBean = CommentBean.fromEntry(comment)
                        commentBeanList.add(commentBean)
                        // Commenters whose user data is missing are collected so they can be
                        // fetched in one batch lookup.
                        if (commentBean.userInfo == null) userIds.add(commentBean.userId)
                    }

                    if (userIds.isEmpty()) deferred.complete(commentBeanList)
                    else {
                        val userInfo = ContactQuerier.queryUsersInfoUseCoroutine(false, userIds.toLongArray())
                        if (userInfo.isEmpty()) deferred.complete(commentBeanList)
                        else {
                            // Each bean still missing user data is matched by uid; a uid absent
                            // from the lookup stays null. The filtered copy is only iterated, and
                            // the beans in commentBeanList are updated in place.
                            commentBeanList.filter { it.userInfo == null }.also {
                                it.forEach { commentBean ->
                                    commentBean.userInfo = userInfo.firstOrNull { it.uid == commentBean.userId }
                                }
                            }
                            deferred.complete(commentBeanList)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            deferred.complete(ArrayList())
        }

        return deferred
    }

    /**
     * 單獨查詢一個評論，指定評論id
     */
    private suspend fun queryCommentForId(id: Long): CommentBean? {
        // Returns null on an unsuccessful response, a missing body or any exception.
        return try {
            val response = repository.queryCommentDetail(id)
            if (!response.success()) null
            else {
                val body = response.body as PbMoment.MomentCommentDetailQueryResponse?
                
                body?.let {
                    // The commenter is looked up as queryCommentListAsync does for a page.
                    CommentBean.fromEntry(it.data).apply {
                        // Takes the first user the lookup returns, which stays null when the
                        // lookup is empty.
                        userInfo = ContactQuerier.queryUsersInfoUseCoroutine(false, longArrayOf(userId)).firstOrNull()
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            null
        }
    }


    private suspend fun queryHotCommentsAsync(): Deferred<List<CommentBean>> {
        val deferred = CompletableDeferred<List<CommentBean>>()
        try {
            // Asks for 5 hot comments; unlike queryCommentListAsync, no user lookup follows, so
            // userInfo is whatever fromEntry sets.
            val response = repository.queryHotComments(5, momentId)
            if (!response.success()) deferred.complete(ArrayList())
            else {
                // A null body makes checkNotNull throw, which the catch below turns into an empty
                // list.
                val data = checkNotNull(response.body)
                if (data.dataList.isEmpty()) deferred.complete(ArrayList())
                else {
                    val commentBeanList = ArrayList<CommentBean>()
                    data.dataList.forEach {
                        commentBeanList.add(CommentBean.fromEntry(it))
                    }
                    deferred.complete(commentBeanList)
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            deferred.complete(ArrayList())
        }
        return deferred
    }

    /**
     * 查詢哪個用戶給我贊了
     */
    private suspend fun queryLikedList(): List<LikedUserBean> {
        return try {
            // Always the newest 25 likers from Long.MAX_VALUE; no cursor is kept, unlike
            // queryLikeList.
            val response = repository.queryLikeList(momentId, 25, Long.MAX_VALUE)
            AppLogger.verbose("==> Like response:$response")
            if (200 != response.code || response.body == null) ArrayList()
            else {
                val likedList = checkNotNull(response.body).dataList
                if (likedList.isNullOrEmpty()) ArrayList()
                else {
                    val likedUserBeanList = ArrayList<LikedUserBean>()
                    val userIds = ArrayList<Long>()
                    for (liked in likedList) {
                        val likedUserBean = LikedUserBean.fromEntry(liked)
                        likedUserBeanList.add(likedUserBean)
                        if (likedUserBean.user == null) userIds.add(likedUserBean.uid)
                    }

                    if (userIds.isEmpty()) likedUserBeanList // 如果發現所有的人都有用戶數據了，就可以退出了
                    else {

                        // Same batch lookup as for commenters: matched by uid, and likers absent
                        // from the result keep a null user.
                        val userInfo = ContactQuerier.queryUsersInfoUseCoroutine(false, userIds.toLongArray())
                        if (userInfo.isEmpty()) likedUserBeanList
                        else {
                            // 用户信息
                            likedUserBeanList.filter { it.user == null }.forEach {
                                it.user = userInfo.firstOrNull { user -> user.uid == it.uid }
                            }

                            likedUserBeanList
                        }
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.e(e)
            ArrayList()
        }
    }

    /**
     * 點贊 / 取消點贊動態或評論
     * @param isMoment 當前操作是否是動態
     * @param id 對應動態 / 評論id
     */
    fun doLike(isLiked: Boolean, isMoment: Boolean, id: Long) {
        launchOnUiTryCatch({
            // For a moment like the comment id slot is sent as 0; isLiked is not sent and is only
            // echoed back in LikeResult.
            val response = repository.like(
                if (isMoment) PbMoment.MomentZanType.MomentZan else PbMoment.MomentZanType.CommentZan,
                momentId,
                if (isMoment) 0 else id
            )
            LiveDataUtils.update(likeResultLiveData, LikeResult(response.success(), isMoment, isLiked, id))
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(likeResultLiveData, LikeResult(false, isMoment, isLiked, id))
        })
    }

    fun likeSubComment(isLiked: Boolean, comment: CommentBean, reply: CommentBean) {
        launchOnUiTryCatch({
            // Only reply.id is sent; isLiked and comment are echoed back in LikeSubResult.
            val response = repository.like(
                PbMoment.MomentZanType.CommentZan,
                momentId,
                reply.id
            )
            LiveDataUtils.update(likeSubResultLiveData, LikeSubResult(response.success(), isLiked, comment, reply))
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(likeSubResultLiveData, LikeSubResult(false, isLiked, comment, reply))
        })
    }

    fun deleteMoment(momentId: Long) {
        launchOnUiTryCatch({
            // Deletes the moment whose id is passed in, not the momentId field.
            val response = repository.deleteMoments(listOf(momentId))
            LiveDataUtils.update(deleteMomentLiveData, response.success())
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(deleteMomentLiveData, false)
        })
    }

    fun deleteMomentComment(commentId: Long) {
        launchOnUiTryCatch({
            val response = repository.deleteComment(commentId)
            LiveDataUtils.update(deleteCommentLiveData, Pair(response.success(), commentId))
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(deleteCommentLiveData, Pair(false, commentId))
        })
    }

    fun deleteMomentSubComment(comment: CommentBean, reply: CommentBean) {
        launchOnUiTryCatch({
            // Only the reply's id is sent; the parent comment is returned in the Triple with the
            // result.
            val response = repository.deleteComment(reply.id)
            LiveDataUtils.update(deleteSubCommentLiveData, Triple(response.success(), comment, reply))
        }, {
            AppLogger.e(it)
            LiveDataUtils.update(deleteSubCommentLiveData, Triple(false, comment, reply))
        })
    }

    fun resetFocusReplyId(id: Long) {

    }

    fun queryLikeList(isRefresh: Boolean, momentId: Long) {
        // Refresh resets the cursor before the request, so the first page starts from the newest
        // liker.
        if (isRefresh) likeCursor = Long.MAX_VALUE
        launchOnUiTryCatch({
            val response = repository.queryLikeList(
                momentId,
                likeListPageSize,
                likeCursor
            )
            // Failure posts the response code and error text to errorLiveData and posts no liker
            // list.
            if (!response.successExt()) {
                errorLiveData.postValue(
                    ViewError(
                        response.code,
                        "" + response.error
                    )
                )
                return@launchOnUiTryCatch
            }

            val likedUserBeanList = ArrayList<LikedUserBean>()
            val userIds = ArrayList<Long>()
            // A null body makes checkNotNull throw, landing in the catch below with code -10000.
            val data = checkNotNull(response.body)
            data.dataList.forEach {
                // Each liker starts with a null user and is filled from the cache map below; uids
                // missing from UserCache keep a null user.
                likedUserBeanList.add(LikedUserBean(it.uid, it.ctm, it.id, null))
                userIds.add(it.uid)
            }

            // 用户信息
            val userInfoMap = UserCache.gets(userIds)
            likedUserBeanList.forEach {
                it.user = userInfoMap[it.uid]
            }

            // Posted with postValue here, while the other methods use LiveDataUtils.update.
            likedListLiveData.postValue(Pair(isRefresh, likedUserBeanList))

            // The cursor moves only after a full page: 45 likers set it to the last id, while 30
            // leave it where it was.
            if (data.dataCount >= likeListPageSize) likeCursor = data.dataList.last().id
        }, {
            // Any thrown error is reported with code -10000 and the exception's message.
            errorLiveData.postValue(ViewError(-10000, it.message + ""))
        })
    }

    /**
     * comment is null on failure; limit is true only for a rejected request with code 400009; msg
     * is the server's error text, or empty after a thrown error.
     */
    data class MomentCommentResult(
        val comment: CommentBean?,
        val pid: Long,
        val limit: Boolean,
        val msg: String
    )

    /**
     * success reflects the request; isMoment, isLiked and id are the caller's arguments echoed
     * back.
     */
    data class LikeResult(
        val success: Boolean,
        val isMoment: Boolean,
        val isLiked: Boolean,
        val id: Long
    )

    /**
     * comment is the parent and reply the liked reply, both passed through unchanged.
     */
    data class LikeSubResult(
        val success: Boolean,
        val isLiked: Boolean,
        val comment: CommentBean,
        val reply: CommentBean
    )
}
