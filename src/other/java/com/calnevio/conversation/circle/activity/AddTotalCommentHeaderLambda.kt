/*
 * Adds the total-comment header to the comment adapter when the adapter has no data yet and the
 * incoming list has comments.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.bean.CircleCommentBean

class AddTotalCommentHeaderLambda(
    private val activity: CircleDynamicDetailBaseActivity,
    private val list: List<CircleCommentBean>
) : () -> Unit {
    override fun invoke() {
        if (activity.commentAdapter.data.isEmpty() && list.isNotEmpty()) {
            // A null parent means the header is not attached yet, so it is not added twice.
            if (activity.headerTotalComment.parent == null) {
                activity.commentAdapter.addHeaderView(activity.headerTotalComment)
            }
        }
    }
}
