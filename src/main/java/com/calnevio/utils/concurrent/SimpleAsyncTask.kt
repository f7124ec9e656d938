/*
 * Runs caller work on an IO thread through one lazily created CoroutineTask, then hands the result
 * to a callback on the main dispatcher. The lifecycle overload of run checks the owner twice:
 * before scheduling, and again after the background work returns, so a destroyed owner never gets
 * the callback. The other entry points, except runSuspend, forward to one of the two run
 * overloads. runSuspend works like the owner-free run but gives both lambdas a CoroutineScope
 * receiver.
 */
package com.calnevio.utils.concurrent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.calnevio.utils.coroutine.CoroutineTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SimpleAsyncTask {
    /**
     * The object itself, for callers that write .instance.
     */
    @JvmField
    val instance = this

    /**
     * Created on first use; SYNCHRONIZED makes concurrent first calls from several threads share a
     * single task.
     */
    private val coroutineTaskLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        CoroutineTaskHelper.instance.createTask()
    }

    private val coroutineTask: CoroutineTask get() = coroutineTaskLazy

    fun <E> run(
        lifecycleOwner: LifecycleOwner,
        backgroundTask: () -> E,
        foregroundTask: (E) -> Unit
    ) {
        // A state below CREATED (INITIALIZED or DESTROYED) returns at once, and neither lambda
        // runs.
        if (lifecycleOwner.lifecycle.isAtLeastCreated().not()){
            return
        }
        coroutineTask.runIoThread {
            val result = backgroundTask()
            // The owner may have been destroyed while the background work was running
            if (lifecycleOwner.lifecycle.isAtLeastCreated()) {
                withContext(Dispatchers.Main) {
                    foregroundTask(result)
                }
            }
        }
    }

    /**
     * The names other callers give run.
     */
    fun <E> runWithLifecycle(
        lifecycleOwner: LifecycleOwner,
        backgroundTask: () -> E,
        foregroundTask: (E) -> Unit
    ) = run(lifecycleOwner, backgroundTask, foregroundTask)

    fun <E> runFunctionWithOwner(
        lifecycleOwner: LifecycleOwner,
        backgroundTask: () -> E,
        foregroundTask: (E) -> Unit
    ) = run(lifecycleOwner, backgroundTask, foregroundTask)

    fun <E> execute(
        lifecycleOwner: LifecycleOwner,
        backgroundTask: () -> E,
        foregroundTask: (E) -> Unit
    ) = run(lifecycleOwner, backgroundTask, foregroundTask)

    fun <E> runFunction(backgroundTask: () -> E, foregroundTask: (E) -> Unit) = run(backgroundTask, foregroundTask)

    fun <E> execute(backgroundTask: () -> E, foregroundTask: (E) -> Unit) = run(backgroundTask, foregroundTask)

    fun <E> run(
        backgroundTask: () -> E,
        foregroundTask: (E) -> Unit
    ) {
        // With no owner, foregroundTask runs on the main thread whenever backgroundTask returns,
        // whatever the state of any screen.
        coroutineTask.runIoThread {
            val result = backgroundTask()
            withContext(Dispatchers.Main) {
                foregroundTask(result)
            }
        }
    }

    fun <E> runSuspend(
        background: CoroutineScope.() -> E,
        foreground: CoroutineScope.(E) -> Unit
    ) {
        coroutineTask.runIoThread {
            val result = background()
            withContext(Dispatchers.Main) {
                foreground(result)
            }
        }
    }

    /**
     * isAtLeast compares enum order, so CREATED, STARTED and RESUMED pass.
     */
    private fun Lifecycle.isAtLeastCreated(): Boolean =
        this.currentState.isAtLeast(Lifecycle.State.CREATED)


}
