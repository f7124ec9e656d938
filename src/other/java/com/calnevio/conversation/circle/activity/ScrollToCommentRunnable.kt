/*
 * Runnable wrapper that runs ScrollToCommentLambda through tryLogOrNull, so it can be posted to a
 * view.
 */
package com.calnevio.conversation.circle.activity

import com.dorlarix.basic.ext.tryLogOrNull

class ScrollToCommentRunnable(private val activity: CircleDynamicDetailBaseActivity):Runnable {
    override fun run() {
       tryLogOrNull(ScrollToCommentLambda(activity))
    }
}
