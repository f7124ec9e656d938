/*
 * Scrolls the detail list to the selected comment when one is set and does nothing otherwise.
 */
package com.calnevio.conversation.circle.activity

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R

internal class CircleDynamicDetailBaseActivityScrollToCommentIfSet(
    private val activity: CircleDynamicDetailBaseActivity,
) : () -> Unit {
    public override operator fun invoke() {
        if (activity.selectedCommentBean != null) {
            val commentBean = activity.selectedCommentBean
            // Adapter data indexes exclude headers, so headerLayoutCount is added; with one
            // header, a comment at data index 2 maps to list position 3.
            val pos = activity.commentAdapter.data.indexOf(commentBean) + activity.commentAdapter.headerLayoutCount
            activity.findViewById<RecyclerView>(R.id.rvDetail).smoothScrollToPosition(pos)
        }
    }
}
