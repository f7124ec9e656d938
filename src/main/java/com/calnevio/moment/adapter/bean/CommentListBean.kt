package com.calnevio.moment.adapter.bean

import com.calnevio.base.model.bean.serialize.MomentBean

/**
 * 动态详情：动态、点赞与评论
 * @param deleted 服务器返回动态已被删除
 */
class CommentListBean(
    val moment: MomentBean?,
    val deleted: Boolean = false,
    val likes: List<LikedUserBean> = emptyList(),
    val comments: List<CommentBean> = emptyList()
)
