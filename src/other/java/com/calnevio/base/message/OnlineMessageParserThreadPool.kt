/*
 * Provides a shared cached executor, created on first access and labeled "MsgParser_".
 */
package com.calnevio.base.message

import com.calnevio.utils.concurrent.AsyncTaskExecutors
import java.util.concurrent.ExecutorService

internal val threadPool: ExecutorService by lazy {
    AsyncTaskExecutors.newCachedExecutor("MsgParser_")
}
