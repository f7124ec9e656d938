/*
 * Adds the total-comment header to the comment adapter only when the adapter holds no data, the
 * incoming list has items and the header is not already attached.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleCommentBean

internal class CircleDynamicDetailBaseActivityHeaderAttach(
    private val activity: CircleDynamicDetailBaseActivity,
    private val list: List<CircleCommentBean>,
) : () -> Unit {
    public override operator fun invoke() {
        // The parent check stops the same header view from being added twice, since Android
        // rejects adding a view that already has a parent.
        if (activity.commentAdapter.data.isEmpty() && list.isNotEmpty()
            && activity.headerTotalComment.parent == null
        ) {
            activity.commentAdapter.addHeaderView(activity.headerTotalComment)
        }
    }
}
