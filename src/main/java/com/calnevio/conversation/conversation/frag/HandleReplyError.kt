/*
 * Suspending error handler that only passes the throwable to LogUtil.logException.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.logger.LogUtil

internal suspend fun handleReplyError(e: Throwable) {
    LogUtil.logException(e)
}
