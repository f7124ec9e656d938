/*
 * Exposes, as a no-argument function, the cached MessageParser executor built by
 * AsyncTaskExecutors.
 */
package com.calnevio.base.message

import com.calnevio.utils.concurrent.AsyncTaskExecutors
import java.util.concurrent.ExecutorService

private object MessageParserThreadPool : () -> ExecutorService {
    override fun invoke(): ExecutorService =
        AsyncTaskExecutors.newCachedExecutor("MessageParser")
}
