/*
 * Passes a refresh failure to AppLogger's error logging.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.logger.AppLogger

internal fun RefreshErrorLogger(error: Throwable) {
    AppLogger.e(error)
}
