/*
 * Passes item click exceptions to LogUtil's exception logger.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.logger.LogUtil

internal fun logItemClickError(e: Throwable) {
    LogUtil.logException(e)
}
