package com.calnevio.utils.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Shared instance; createTask returns a new CoroutineTask on each call.
 */
object CoroutineTaskHelper : CoroutineTask() {
    /**
     * The object itself, for callers that write CoroutineTaskHelper.instance or .task.
     */
    @JvmField
    val instance = this

    @JvmField
    val task = this

    fun createTask() = CoroutineTask()

    fun newTask() = CoroutineTask()

    /**
     * Same as runIoThreadTryCatch.
     */
    fun createTask(block: suspend CoroutineScope.() -> Unit, onError: suspend CoroutineScope.(Throwable) -> Unit) =
        runIoThreadTryCatch(block, onError)
}
