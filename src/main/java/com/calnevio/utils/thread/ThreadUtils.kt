package com.calnevio.utils.thread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.expand.tryFinally
import java.util.concurrent.CountDownLatch
import kotlin.LazyThreadSafetyMode

object ThreadUtils {
    /**
     * The object itself, for callers that write .instance.
     */
    @JvmField
    val instance = this

    /**
     * Created on first use and bound to the main looper, so any thread may build it.
     */
    private val uiHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }

    private fun getUiHandler(): Handler {
        return uiHandler.value
    }

    // ---------------------------
    // 尝试在UI线程上运行一个非主线程任务 task，并阻塞直到动作完成
    // ---------------------------
    fun runOnUiThreadBlocking(task: Runnable) {
        // 假如已经在UI线程上，直接运行。
        if (isMainThread()) {
            // Posting and then waiting from the UI thread would block the very queue that must run
            // the task.
            task.run()
            return
        }

        // 创建一个同步原语，等待动作结束。
        val latch = CountDownLatch(1)

        // 将本动作推送到UI线程，会在一段时间后解决.
        runOnUiThread(Runnable {
            runOnUiTaskSync(task, latch)
        })

        // 阻塞直到任务完成。
        try {
            // This waits with no timeout, so the UI thread must never be waiting on the calling
            // thread.
            latch.await()
        } catch (e: InterruptedException) {
            // Interruption surfaces as an error instead of returning before the task has run.
            throw AssertionError(e)
        }
    }

    // -----------------------
    // Post a task to the UI thread, if not already there.
    // Executes immediately, if running on the UI thread.
    // -----------------------
    fun runOnUiThread(task: Runnable) {
        // Execute now, if we're on the UI thread.
        if (isMainThread()) {
            task.run()
            return
        }

        // Otherwise post to the thread's message queue and return.
        postToUiThread(task)
    }

    // 定义一个直接运行任务的函数，并在完成后向与之关联的门闩发出信号。
    private fun runOnUiTaskSync(task: Runnable, latch: CountDownLatch) {
        // An exception from the task still propagates on the UI thread after the latch is
        // released.
        tryFinally({ task.run() }, {
            // always signal the thread to stop waiting
            latch.countDown()
        })
    }

    fun assertMainThread() {
        if (!isMainThread()) {
            throw AssertionMainThreadException()
        }
    }

    fun isMainThread(): Boolean {
        // myLooper() is null on threads without a looper, so those report false.
        return Looper.getMainLooper() == Looper.myLooper()
    }

    private val uniqueHandlers = HashMap<String, Handler>()

    /**
     * One handler thread per tag, started on first use and kept for the process.
     */
    @Synchronized
    fun getUniqueHandler(tag: String): Handler? =
        uniqueHandlers.getOrPut(tag) { Handler(HandlerThread(tag).apply { start() }.looper) }

    fun runOnWorkerThread(task: Runnable) {
        AsyncTaskExecutors.unboundedExecutor.execute(task)
    }

    fun postToUiThread(task: Runnable) {
        getUiHandler().post(task)
    }

    fun postToUiThreadDelayed(delayMillis: Long, task: Runnable) {
        getUiHandler().postDelayed(task, delayMillis)
    }

    /**
     * This only cancels pending posts of this same Runnable instance. A task already running is
     * not stopped.
     */
    fun removeFromUiThread(task: Runnable): Unit {
        return getUiHandler().removeCallbacks(task)
    }
}
