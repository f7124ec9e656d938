/*
 * Suspending handler that passes any throwable to LogUtil.logErrorThrowable.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.logger.LogUtil

internal suspend fun onReplyError(e: Throwable) = LogUtil.logErrorThrowable(e)
