/*
 * Tells DiffUtil that two circle posts are the same entry when their ids match, and decides
 * whether an existing row needs to be redrawn.
 */
package com.calnevio.conversation.circle.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calnevio.base.bean.CircleDynamicBean

class CircleDiffCallback : DiffUtil.ItemCallback<CircleDynamicBean>() {
    /**
     * Rows are only redrawn when comment count, comment list size, like state, like count or
     * pinned flag differ, so an edit that keeps the list size unchanged is not redrawn.
     */
    override fun areItemsTheSame(oldItem: CircleDynamicBean, newItem: CircleDynamicBean) = oldItem.id == newItem.id

    //不判断完整性
    override fun areContentsTheSame(oldItem: CircleDynamicBean, newItem: CircleDynamicBean) =
        oldItem.commentCount == newItem.commentCount
                && oldItem.commentList.size == newItem.commentList.size
                && oldItem.isLiked == newItem.isLiked
                && oldItem.likeCount == newItem.likeCount
                && oldItem.isKeepTop == newItem.isKeepTop
}
