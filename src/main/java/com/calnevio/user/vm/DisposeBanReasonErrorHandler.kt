/*
 * Error handler for the ban-reason lookup that ignores both the scope and the throwable.
 */
package com.calnevio.user.vm

import kotlinx.coroutines.CoroutineScope

/**
 * disposeBanReason 的异常回调。无操作。
 */
internal class DisposeBanReasonErrorHandler {
    suspend operator fun invoke(scope: CoroutineScope, resultIsNot200: Throwable) {
        // no-op
    }
}
