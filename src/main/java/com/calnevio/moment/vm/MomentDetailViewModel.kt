package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.moment.adapter.bean.CommentBean
import com.calnevio.moment.adapter.bean.CommentListBean
import com.calnevio.moment.adapter.bean.LikedUserBean
import com.calnevio.moment.repository.MomentRepository2

class MomentDetailViewModel {

    /**
     * Each holder is created on first access under lazy's default synchronized mode, so concurrent
     * first reads still share one instance.
     */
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

    val repository by lazy { MomentRepository2() }

    // Drops comment items that carry no comment.
    fun removeEmptyComments(list: MutableList<CommentBean>) {
        // Filters in place, so the caller's own list shrinks. An empty list, or one with no null
        // entries, is left unchanged.
        list.removeAll { it.comment == null }
    }

    // Drops liked-user items that carry no user.
    fun removeEmptyLikedUsers(list: MutableList<LikedUserBean>) {
        list.removeAll { it.user == null }
    }
}
