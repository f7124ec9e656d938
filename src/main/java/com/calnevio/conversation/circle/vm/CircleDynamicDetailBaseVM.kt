/*
 * Declares the shared state and LiveData outputs for a circle dynamic detail screen, and leaves
 * the loading, commenting, liking, deleting, collecting and pinning operations abstract for
 * subclasses. bindCircleBean copies a bean's tagId and tag into the inherited userId and circleTag
 * before storing the bean. circleId3 and circleBean2 read and write the inherited circleId and
 * circleBean directly. Each LiveData is created lazily on first access, so every caller shares one
 * instance per view model.
 */
package com.calnevio.conversation.circle.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.CircleCommentBean
import com.calnevio.base.bean.CircleCommentSecBean
import com.calnevio.base.bean.CircleDetailExtra
import com.calnevio.base.bean.CircleDynamicBean

/**
 * 圈子动态详情
 */
abstract class CircleDynamicDetailBaseVM : CircleDynamicBaseVM() {

    /**
     * Alias with no storage of its own: reading or writing it goes straight to the inherited
     * circleId.
     */
    var circleId3: Long  //圈子Id
        get() = circleId
        set(value) { circleId = value }
    var circleBean2: CircleDynamicBean?
        get() = circleBean
        set(value) { circleBean = value }

    fun bindCircleBean(bean: CircleDynamicBean?) {
        // A null bean is ignored, so the earlier userId, circleTag and circleBean2 stay in place.
        bean ?: return
        userId = bean.tagId
        circleTag = bean.tag
        circleBean2 = bean
    }

    /**
     * The bean last given to bindCircleBean, or null before the first load.
     */
    fun obtainCircleBean(): CircleDynamicBean? = circleBean2

    var detailExtra: CircleDetailExtra? = null

    var tabTag = "_main"
    val pageSize = 10L

    val circleDetailLive by lazy { MutableLiveData<CircleDynamicBean>() }
    val circleCommentCreateLive by lazy { MutableLiveData<CircleCommentBean>() }
    /**
     * The Pair mirrors the arguments of isLikeComment: the comment and an optional second-level
     * comment.
     */
    val isLikeCommentLive by lazy { MutableLiveData<Pair<CircleCommentBean, CircleCommentSecBean?>>() }
    /**
     * The Pair mirrors the arguments of deleteComment in the same way.
     */
    val deleteCommentLive by lazy { MutableLiveData<Pair<CircleCommentBean, CircleCommentSecBean?>>() }
    val commentDetailLive by lazy { MutableLiveData<CircleCommentBean>() }
    val commentCreateLive by lazy { MutableLiveData<Triple<CircleCommentBean, CircleCommentSecBean?, CircleCommentSecBean>>() }
    val commentListLive by lazy { MutableLiveData<List<CircleCommentBean>>() }
    val commentSecListLive by lazy { MutableLiveData<Pair<CircleCommentBean, List<CircleCommentSecBean>>>() }
    val circleIsKeepTopLive by lazy { MutableLiveData<Boolean>() }
    val topicRecommendsLive by lazy { MutableLiveData<List<CircleDynamicBean>>() }

    abstract fun operateCircleMsg(circleMsg: CircleDetailExtra)
    abstract fun obtainDetailData()
    abstract fun collectCircle(contentBean: CircleDynamicBean)
    abstract fun keepCircleTop(isKeepTop: Boolean)
    abstract fun deleteComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?)
    abstract fun obtainCommentList(commentId: Long, lastId: Long, commentBean: CircleCommentBean?)
    abstract fun isLikeComment(comBean: CircleCommentBean, comSecBean: CircleCommentSecBean?)
    /**
     * Hook with an empty default; subclasses override it to react when the circle id changes.
     */
    open fun onCircleIdChanged(circleId:Long){}

    /**
     * 话题动态的相关推荐；默认不加载
     */
    open fun getTopicRecommends(topicId: Long) {}

    abstract fun createComment(
        commentBean: CircleCommentBean?,
        subComment: CircleCommentSecBean?,
        content: String
    )

}
