package com.calnevio.base.proxy

import com.calnevio.logger.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base of the proxies that outlive any screen. Their work runs on one IO scope for the whole
 * process, the way BaseViewModel runs a view model's work on viewModelScope: a failure is logged
 * and handed to the catch block, and never cancels the scope.
 */
abstract class BaseProxy {

    private val proxyScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun launchOnIoTryCatch(
        request: suspend CoroutineScope.() -> Unit,
        loadCatch: suspend CoroutineScope.(Throwable) -> Unit,
    ): Job = proxyScope.launch {
        try {
            request()
        } catch (e: Throwable) {
            // Cancellation is passed on, not reported as a failure.
            if (e is CancellationException) throw e
            LogUtil.e(t = e)
            loadCatch(e)
        }
    }

    fun launchOnIoTryCatchPrintTrack(request: suspend CoroutineScope.() -> Unit): Job =
        launchOnIoTryCatch(request) {}

    /**
     * 在子线程里面用，等同于 withContext(Dispatchers.Main)
     */
    suspend fun switchMainThread(block: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.Main) { block() }
    }

    /**
     * 等同于 withContext(Dispatchers.IO)
     */
    suspend fun switchIoThread(block: suspend CoroutineScope.() -> Unit) {
        withContext(Dispatchers.IO) { block() }
    }
}
