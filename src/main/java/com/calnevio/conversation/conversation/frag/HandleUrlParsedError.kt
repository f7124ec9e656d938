/*
 * Suspending error handler that just logs the throwable through LogUtil.logException.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.logger.LogUtil

internal suspend fun handleUrlParsedError(e: Throwable) {
    LogUtil.logException(e)
}
