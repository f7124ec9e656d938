package com.calnevio.utils.coroutine

import com.calnevio.logger.LogUtil
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Runs blocks on IO or on the main thread, all in this task's own scope.
 */
open class CoroutineTask {

    /**
     * SupervisorJob, so one failed block does not cancel the others; cancel() stops them all.
     */
    private val scope = CoroutineScope(SupervisorJob())

    fun runMainThread(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.Main.immediate, block = block)

    fun runIoThread(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(Dispatchers.IO, block = block)

    /**
     * For use inside a running block: runs block on the main thread and returns when it is done.
     */
    suspend fun switchMain(block: suspend CoroutineScope.() -> Unit) = withContext(Dispatchers.Main, block)

    /**
     * Runs block on IO; a Throwable it throws is handed to onError on the same coroutine.
     */
    fun runIoThreadTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = launchTryCatch(Dispatchers.IO, block, onError)

    /**
     * Same, for an onError that also takes the coroutine's context.
     */
    fun runIoThreadTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(CoroutineContext, Throwable) -> Unit
    ): Job = runIoThreadTryCatch(block) { onError(coroutineContext, it) }

    /**
     * Runs block on IO; a Throwable it throws is only logged.
     */
    fun runIoThreadTryCatchPrintTrack(block: suspend CoroutineScope.() -> Unit): Job =
        runIoThreadTryCatch(block) { LogUtil.logException(it) }

    /**
     * Like runIoThreadTryCatch; finallyBlock runs last, after success or failure.
     */
    fun runIoThreadTryCatchFinally(
        ioRunBlock: suspend CoroutineScope.() -> Unit,
        tryCatchAction: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit = {}
    ): Job = launchTryCatch(Dispatchers.IO, ioRunBlock, tryCatchAction, finallyBlock)

    /**
     * Runs block on the main thread; a Throwable it throws is handed to onError.
     */
    fun runMainThreadTryCatch(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit
    ): Job = launchTryCatch(Dispatchers.Main, block, onError)

    /**
     * Like runMainThreadTryCatch; finallyBlock runs last, after success or failure.
     */
    fun runMainThreadTryCatchFinally(
        doinBackground: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit = {}
    ): Job = launchTryCatch(Dispatchers.Main, doinBackground, onError, finallyBlock)

    /**
     * Cancels every block of this task; the task starts no new ones afterwards.
     */
    fun cancel() = scope.cancel()

    // Other names the callers use for the calls above.
    fun launch(block: suspend CoroutineScope.() -> Unit) = runMainThread(block)
    fun launchMain(block: suspend CoroutineScope.() -> Unit) = runMainThread(block)
    fun launchUi(block: suspend CoroutineScope.() -> Unit) = runMainThread(block)
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) = runMainThread(block)
    fun launchIo(block: suspend CoroutineScope.() -> Unit) = runIoThread(block)
    fun launchBackgroundTask(block: suspend CoroutineScope.() -> Unit) = runIoThread(block)
    fun threadPoolScope(block: suspend CoroutineScope.() -> Unit) = runIoThread(block)
    fun run(block: suspend CoroutineScope.() -> Unit) = runIoThread(block)
    fun runTask(task: suspend CoroutineScope.() -> Unit) = runIoThread(task)
    fun launchTask(task: suspend CoroutineScope.() -> Unit) = runIoThread(task)
    fun launchTask(task: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        runIoThreadTryCatch(task, onError)
    fun launchIo(block: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        runIoThreadTryCatch(block, onError)
    fun execute(block: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        runIoThreadTryCatch(block, onError)
    fun launchCatching(task: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        runMainThreadTryCatch(task, onError)
    fun launchCatching(
        task: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(CoroutineContext, Throwable) -> Unit
    ) = runMainThreadTryCatch(task) { onError(coroutineContext, it) }
    fun tryCatch(
        tryBlock: suspend CoroutineScope.() -> Unit,
        catchBlock: suspend CoroutineScope.(CoroutineContext, Throwable) -> Unit
    ) = launchCatching(tryBlock, catchBlock)

    private fun launchTryCatch(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(Throwable) -> Unit,
        finallyBlock: suspend CoroutineScope.() -> Unit = {}
    ): Job = scope.launch(context) {
        try {
            block()
        } catch (e: Throwable) {
            if (e is CancellationException && !isActive) throw e
            onError(e)
        } finally {
            finallyBlock()
        }
    }
}
