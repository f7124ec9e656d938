/*
 * Logs a recount failure by passing the throwable to AppLogger.e.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.logger.AppLogger

object LogRecountErrorHandler {

    operator fun invoke(throwable: Throwable) {
        AppLogger.e(throwable)
    }

}
