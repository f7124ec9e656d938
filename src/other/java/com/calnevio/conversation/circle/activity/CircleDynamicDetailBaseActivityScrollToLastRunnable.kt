/*
 * Wraps ScrollToLastComment as a Runnable for postDelayed and passes it to tryOrNullLogged when
 * run.
 */
package com.calnevio.conversation.circle.activity

import com.calnevio.base.ext.tryOrNullLogged

internal class CircleDynamicDetailBaseActivityScrollToLastRunnable(
    private val activity: CircleDynamicDetailBaseActivity,
) : Runnable {
    public override fun run() {
        tryOrNullLogged(CircleDynamicDetailBaseActivityScrollToLastComment(activity))
    }
}
