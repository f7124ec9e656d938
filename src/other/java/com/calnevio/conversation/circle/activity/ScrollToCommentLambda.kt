/*
 * Same scroll as the if-present variant, but commentBean is not null-checked.
 */
package com.calnevio.conversation.circle.activity

class ScrollToCommentLambda(private val activity: CircleDynamicDetailBaseActivity):()->Unit{
    override fun invoke() {
        // An absent comment gives indexOf -1, so with one header the target becomes position 0.
        val commentIdx = activity.commentAdapter.data.indexOf(activity.commentBean)
        val position = commentIdx + activity.commentAdapter.headerLayoutCount
        activity.binding.recyclerView.smoothScrollToPosition(position)
    }
}
