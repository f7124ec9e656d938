package com.calnevio.moment.vm

import kotlinx.coroutines.CoroutineScope

/**
 * No state is held, so one shared object serves every caller.
 */
object ForegroundCountDownErrorHandler {
    // Errors of the count-down are ignored.
    suspend fun handle(scope: CoroutineScope, e: Throwable) {
    }
}
