/*
 * Smoothly scrolls the detail list to the selected comment, adding the header count to its data
 * index, without checking for null first.
 */
package com.calnevio.conversation.circle.activity

import androidx.recyclerview.widget.RecyclerView
import com.calnevio.conversation.R

internal class CircleDynamicDetailBaseActivityScrollToLastComment(
    private val activity: CircleDynamicDetailBaseActivity,
) : () -> Unit {
    public override operator fun invoke() {
        val lastBean = activity.selectedCommentBean
        // A null or absent bean makes indexOf return -1, so with one header the target is position
        // 0.
        val pos = activity.commentAdapter.data.indexOf(lastBean) + activity.commentAdapter.headerLayoutCount
        activity.findViewById<RecyclerView>(R.id.rvDetail).smoothScrollToPosition(pos)
    }
}
