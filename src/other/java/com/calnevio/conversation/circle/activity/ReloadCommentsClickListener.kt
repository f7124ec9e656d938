/*
 * Throttled click listener that reloads the comment list from scratch.
 */
package com.calnevio.conversation.circle.activity

import android.view.View
import android.widget.Checkable
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime

class ReloadCommentsClickListener(
    private val target: View,
    private val delayMillis: Long,
    private val activity: CircleDynamicDetailBaseActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - target.getLastClickTime() > delayMillis
            || target is Checkable
        ) {
            target.setLastClickTime(currentTimeMillis)
            // The adapter is emptied and its footers removed before the request, so stale rows and
            // footers are not left beside the reloaded comments.
            activity.commentAdapter.setNewInstance(arrayListOf())
            activity.commentAdapter.removeAllFooterView()
            // The load starts only after the reset, so its results arrive in an empty adapter.
            activity.viewModel.loadComments(0, Long.MAX_VALUE, null)
        }
    }
}
