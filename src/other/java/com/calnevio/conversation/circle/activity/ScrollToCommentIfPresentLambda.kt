/*
 * Smoothly scrolls the comment list to the activity's target comment, doing nothing if none is
 * set.
 */
package com.calnevio.conversation.circle.activity

class ScrollToCommentIfPresentLambda(private val activity: CircleDynamicDetailBaseActivity) : () -> Unit {
    override fun invoke() {
        activity.commentBean?.let {
            val commentIdx = activity.commentAdapter.data.indexOf(it)
            // Data indices exclude headers, so index 2 with one header scrolls to position 3.
            val position = commentIdx + activity.commentAdapter.headerLayoutCount
            activity.binding.recyclerView.smoothScrollToPosition(position)
        }
    }
}
