/*
 * Suspending handler that passes any throwable to LogUtil.logErrorThrowable.
 */
package com.calnevio.conversation.conversation.frag

import com.calnevio.logger.LogUtil

internal suspend fun onUrlParsedError(e: Throwable) = LogUtil.logErrorThrowable(e)
