/*
 * Logs a re-sort failure by passing the throwable to AppLogger.e.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.logger.AppLogger

object LogReSortErrorHandler {

    operator fun invoke(throwable: Throwable) {
        AppLogger.e(throwable)
    }

}
