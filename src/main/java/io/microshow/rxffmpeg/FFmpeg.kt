/*
 * Runs FFmpeg commands one at a time through a single shared native instance, queuing each request
 * as a CmdTask in taskList. Each entry point adds a task and calls cmdExecute, which marks the
 * head of the list as runningTask and starts it on a pooled thread with globalListener attached.
 * When the native side reports finish, error or cancel, globalListener passes the result to the
 * channel the task carries (deferred, lock or listener). It then calls next, which drops the task,
 * clears runningTask and starts the following one. A task stays at the head of taskList while it
 * runs, so the list holds both pending and running work.
 */
package io.microshow.rxffmpeg

import android.os.Handler
import android.os.Looper
import androidx.annotation.WorkerThread
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred

/**
 * FFmpeg执行命令的方式有多种：
 * 1. 使用异步回调，异步回调时进度和执行结果通过监听器获取。executeCmd(command, taskId, listener)
 * 2. 使用挂起方式，为挂起函数，执行结果和命令执行ID通过返回值获取。executeCmd(command, taskId)
 * 3. 使用IO阻塞方式，执行结果和命令执行ID通过返回值获取。executeCmdIO(command, taskId)
 *
 * 所有的执行命令最终都会使用线程池创建线程，在子线程中执行耗时操作。
 *
 * 无论使用哪种执行方式，都可以指定当前任务ID，用于标识请求。
 *
 * 使用阻塞时，取消通过[cancel]取消指定ID的任务。
 */
object FFmpeg {
    /**
     * Native debug flag, kept so cmd() can apply it when the instance is created later.
     */
    private var allowNativeLog = false
    /**
     * Created on first use by cmd(); volatile so the unlocked null check there sees a published
     * instance.
     */
    @Volatile
    private var ffmpegCmd: RxFFmpegInvoke? = null
    /**
     * Internal so other classes in the module can read it; set only by allowPrintLog here.
     */
    internal var allowLog = false
    /**
     * Source of generated IDs; the first generated ID is 1 because generateTaskId increments
     * before returning.
     */
    private val taskIdGenerator by lazy { AtomicInteger(0) }

    /**
     * 正在执行的任务。
     */
    private val runningTask by lazy { AtomicReference<CmdTask?>() }
    /**
     * Cached pool whose threads are named by NumberThreadFactory as base name plus counter, so the
     * first is abc-0.
     */
    private val executor by lazy { Executors.newCachedThreadPool(NumberThreadFactory("abc")) }
    /**
     * Posts listener callbacks onto the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 待处理的任务列表。
     */
    private val taskList by lazy { ArrayList<CmdTask>() }

    /**
     * 全局监听器。
     */
    private val globalListener: IFFmpegListener = object : IFFmpegListener {
        // Ends the running task as cancelled, branching on its channel. A deferred completes
        // directly, a lock waiter is woken from a pool thread, and a listener gets onCancel on the
        // main thread. Each branch then calls next so the queue advances.
        override fun onCancel() {
            // With no running task, the callback still drops the queue head through next(null) so
            // later tasks can start.
            val task: CmdTask = runningTask.get() ?: run {
                threadWait()
                next(null)
                return
            }
            Logs.i("==> onCancel. task:${task.id}")
            if (task.deferred != null) {
                threadWait()
                task.result = false
                task.deferred.complete(false)
                next(task)
            } else if (task.lock != null) {
                threadWait()
                // Wakes the waiter from a pool thread; the result is set inside the monitor, so
                // the waiting loop in executeCmdIO sees it after notifyAll.
                execute {
                    val lock = task.lock as Object
                    synchronized(lock) {
                        task.result = false
                        lock.notifyAll()
                    }
                }
                next(task)
            } else {
                threadWait()
                task.result = false

                task.listener?.let {
                    main { it.onCancel() }
                    // Detaches the shared listener; cmdExecute reattaches globalListener before
                    // the next command runs.
                    cmd().ffmpegListener = null
                }
                next(task)
            }
        }

        // Same branching as onCancel with result false; the message is stored first so that res()
        // returns it to the blocking and suspend callers.
        override fun onError(message: String?) {
            val task: CmdTask = runningTask.get() ?: run {
                threadWait()
                next(null)
                return
            }
            Logs.e("==> onError. task:${task.id}, message:$message")
            task.message = message
            if (task.deferred != null) {
                threadWait()
                task.result = false
                task.deferred.complete(false)
                next(task)
            } else if (task.lock != null) {
                threadWait()
                execute {
                    val lock = task.lock as Object
                    synchronized(lock) {
                        task.result = false
                        lock.notifyAll()
                    }
                }
                next(task)
            } else {
                threadWait()
                task.result = false

                task.listener?.let {
                    main { it.onError(message) }
                    cmd().ffmpegListener = null
                }
                next(task)
            }
        }

        // Same branching as onCancel, but the result is true, so res() reports success.
        override fun onFinish() {
            val task: CmdTask = runningTask.get() ?: run {
                threadWait()
                next(null)
                return
            }
            Logs.i("==> onFinish. task:${task.id}")
            if (task.deferred != null) {
                threadWait()
                task.result = true
                task.deferred.complete(true)
                next(task)
            } else if (task.lock != null) {
                threadWait()
                execute {
                    val lock = task.lock as Object
                    synchronized(lock) {
                        task.result = true
                        lock.notifyAll()
                    }
                }
                next(task)
            } else {
                threadWait()
                task.result = true

                task.listener?.let {
                    main { it.onFinish() }
                    cmd().ffmpegListener = null
                }
                next(task)
            }
        }

        // Non-positive values and repeats of the stored pair are dropped. Progress starts at
        // MIN_VALUE, so a first report of (5, 1200) always passes, and a second (5, 1200) is
        // ignored.
        override fun onProgress(progress: Int, progressTime: Long) {
            if (progress <= 0 || progressTime <= 0) {
                return
            }
            val task: CmdTask = runningTask.get() ?: return
            if (task.progress.progress == progress && task.progress.time == progressTime) {
                return
            }
            task.progress.progress = progress
            task.progress.time = progressTime
            Logs.i("==> onProgress. task:${task.id}，progress:$progress, progressTime:$progressTime")
            // Only listener tasks receive progress; deferred and lock tasks just record it.
            task.listener ?: return
            main { task.listener.onProgress(progress, progressTime) }
        }
    }

    /**
     * 添加新任务。
     */
    private fun addTask(task: CmdTask) {
        // taskList is the monitor for every list access, since pool threads, callbacks and callers
        // touch it concurrently.
        synchronized(taskList) {
            taskList.add(task)
        }
    }

    /**
     * 打印FFmpeg执行过程的详细日志。
     * @param allow 是否允许打印FFmpeg日志
     * @param allowNative 是否允许打印native日志
     */
    @JvmStatic
    fun allowPrintLog(allow: Boolean, allowNative: Boolean = false) {
        allowLog = allow
        allowNativeLog = allowNative
        // Applies only to an existing instance; otherwise cmd() applies the flag when it creates
        // one.
        this.ffmpegCmd?.setDebug(allowNativeLog)
    }

    /**
     * Creates the native instance once and sets its debug flag; later calls return the same
     * instance.
     */
    @Synchronized
    private fun cmd(): RxFFmpegInvoke {
        if (this.ffmpegCmd == null) {
            synchronized(FFmpeg::class.java) {
                if (this.ffmpegCmd == null) {
                    this.ffmpegCmd = RxFFmpegInvoke.getInstance()
                    this.ffmpegCmd?.setDebug(allowNativeLog)
                }
            }
        }

        return checkNotNull(this.ffmpegCmd)
    }

    /**
     * Starts the head of taskList if nothing is running. Because the method is synchronized, the
     * check and the set of runningTask happen together, so two callers cannot start two tasks. The
     * head is read but not removed; removal happens in next.
     */
    @Synchronized
    private fun cmdExecute() {
        if (runningTask.get() != null) {
            Logs.e("==> 有正在执行的未结束任务，需要等待任务完成。")
            return
        }
        var task: CmdTask?
        synchronized(taskList) {
            if (taskList.isEmpty()) {
                // The queue is empty, so the shared listener is detached.
                cmd().ffmpegListener = null
                Logs.e("==> 待处理任务列表为空。")
                return
            }
            Logs.i("==> 待处理任务数量：${taskList.size}")
            task = taskList.first()
        }
        runningTask.set(task)
        // The native command runs on a pool thread, so cmdExecute returns at once even when called
        // on a caller's thread.
        execute {
            cmd().ffmpegListener = globalListener
            task?.apply {
                Logs.i("==> 开始执行任务，ID：$id")
                cmd().runCommand(command)
            }
        }
    }

    /**
     * 执行(异步)。
     * @param command 命令数组
     * @param taskId 任务ID。一般情况下应该保证任务ID的唯一性，以在唯一的ID下执行命令。
     * 若命令汇集于一个展示列表中，需要考虑任务ID的可读性和顺序性。
     * @param listener 监听器
     * @return 命令执行ID。
     */
    @JvmStatic
    fun executeCmd(command: Array<String>, taskId: Int, listener: IFFmpegListener): Int {
        // An empty command fails at once through the listener on the caller's thread and returns 0
        // without queuing.
        if (command.isEmpty()) {
            listener.onError("'command' must not be empty.")
            return 0
        }
        val task = CmdTask(id = checkTaskId(taskId), command = command, listener = listener)
        addTask(task)
        // Starting is moved to the pool, so this returns the ID without waiting.
        execute {
            cmdExecute()
        }
        return task.id
    }

    /**
     * 执行(阻塞)。命令执行过程中当前线程处于等待状态。
     * @param command 命令数组
     * @param taskId 任务ID。一般情况下应该保证任务ID的唯一性，以在唯一的ID下执行命令。
     * 若命令汇集于一个展示列表中，需要考虑任务ID的可读性和顺序性。
     * @return [CmdOk]
     */
    @JvmStatic
    @WorkerThread
    fun executeCmdIO(command: Array<String>, taskId: Int): CmdOk {
        // An empty command returns a failed CmdOk with ID 0 and queues nothing.
        if (command.isEmpty()) {
            return CmdOk(0, false, command, "命令为空")
        }
        val lock = Object()
        val task = CmdTask(id = checkTaskId(taskId), command = command, lock = lock)
        addTask(task)
        Logs.i("==> 添加任务. ID:${task.id}")
        // Runs on the calling thread; it only schedules the command and returns.
        cmdExecute()
        synchronized(lock) {
            try {
                // Looping on result covers a result set before the wait starts and wakeups that
                // arrive before any result.
                while (task.result == null) {
                    lock.wait()
                }
            } catch (e: Exception) {
                // If the wait throws, for example on interrupt, the task is taken out of the queue
                // and a failed result is returned.
                removeTask(task)
                return CmdOk(task.id, false, command, "线程等待超时")
            }
        }
        return task.res()
    }

    @WorkerThread
    private fun next(task: CmdTask?) {
        removeTask(task)
        runningTask.set(null)
        cmdExecute()
    }

    private fun removeTask(task: CmdTask?) {
        // A null task removes the head, which is where the running task sits.
        if (task == null) {
            synchronized(taskList) { taskList.removeAt(0) }
        } else {
            // remove uses CmdTask.equals, which ignores result, progress and message, so the task
            // still matches after those change.
            synchronized(taskList) { taskList.remove(task) }
        }
    }

    /**
     * 取消指定任务。
     * @param taskId 指定的任务ID。
     */
    fun cancel(taskId: Int) {
        // Only the running task is stopped natively through exit(). A pending task is removed
        // from the queue; its listener is never signalled, while its deferred or lock ends with false.
        val task = runningTask.get()
        if (task != null && task.id == taskId) {
            // The running task stays queued here; it leaves the queue only when next runs from a
            // callback.
            cmd().exit()
            return
        }
        var removed: CmdTask? = null
        synchronized(taskList) {
            for (item in taskList) {
                if (item.id == taskId) {
                    taskList.remove(item)
                    removed = item
                    break
                }
            }
        }
        val pending = removed ?: return
        pending.deferred?.complete(false)
        pending.lock?.let {
            val lock = it as Object
            synchronized(lock) {
                pending.result = false
                lock.notifyAll()
            }
        }
    }

    /**
     * Every queued task, including the running one at the head, is ended. Listeners get onCancel
     * on the calling thread, deferreds complete with false, and blocked callers are woken with
     * result false. The native instance is destroyed last.
     */
    fun destroy() {
        synchronized(taskList) {
            for (t in taskList) {
                if (t.listener != null) {
                    t.listener.onCancel()
                } else if (t.deferred != null) {
                    t.deferred.complete(false)
                } else if (t.lock != null) {
                    // Errors while waking a waiter are ignored so the loop still reaches the
                    // remaining tasks.
                    try {
                        val lock = t.lock as Object
                        synchronized(lock) {
                            t.result = false
                            lock.notifyAll()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            taskList.clear()
        }

        // Reads the field directly, so no instance is created just to be destroyed.
        ffmpegCmd?.onDestroy()
    }

    /**
     * 是否处于空闲状态。
     * @return
     * **true** 表示空闲；
     * **false** 表示有任务在执行中或待处理。
     */
    fun isIdle() = synchronized(taskList) { taskList.isEmpty() }

    /**
     * 执行(异步)。suspend。
     * @param command 命令数组
     * @param taskId 任务ID。一般情况下应该保证任务ID的唯一性，以在唯一的ID下执行命令。
     * 若命令汇集于一个展示列表中，需要考虑任务ID的可读性和顺序性。
     * @return [CmdOk]
     */
    suspend fun executeCmd(command: Array<String>, taskId: Int = 0): CmdOk {
        // An empty command returns a failed CmdOk with ID 0 without queuing.
        if (command.isEmpty()) {
            return CmdOk(0, false, command, "命令为空")
        }
        val deferred = CompletableDeferred<Boolean>()
        val task = CmdTask(id = checkTaskId(taskId), command = command, deferred = deferred)
        addTask(task)
        Logs.i("==> 添加任务. ID:${task.id}")
        cmdExecute()
        // Suspends until a callback, cancel or destroy completes the deferred.
        deferred.await()
        return task.res()
    }

    /**
     * Non-positive IDs are replaced, so a taskId of 0 or -3 gets the next generated ID (1 on the
     * first call). Positive IDs are used as given, even if the same ID is already queued.
     */
    private fun checkTaskId(taskId: Int) = if (taskId <= 0) generateTaskId() else taskId

    /**
     * Holds one queued command plus the single result channel set by its entry point: lock,
     * deferred or listener.
     */
    private data class CmdTask(
        val id: Int,
        val command: Array<String>,
        val lock: Any? = null,
        val deferred: CompletableDeferred<Boolean>? = null,
        val listener: IFFmpegListener? = null,
        var result: Boolean? = null,
        val progress: Progress = Progress(),
        var message: String? = null
    ) {
        /**
         * Written by hand because data-class equality would compare the array by reference; the
         * mutable fields result, progress and message are left out.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as CmdTask

            if (id != other.id) return false
            if (!command.contentEquals(other.command)) return false
            if (lock != other.lock) return false
            if (deferred != other.deferred) return false
            if (listener != other.listener) return false

            return true
        }

        /**
         * Uses the same fields as equals, with contentHashCode for the array.
         */
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + command.contentHashCode()
            result = 31 * result + (lock?.hashCode() ?: 0)
            result = 31 * result + (deferred?.hashCode() ?: 0)
            result = 31 * result + (listener?.hashCode() ?: 0)
            return result
        }

        /**
         * A missing result counts as failure, and a missing message becomes empty.
         */
        fun res(): CmdOk {
            return CmdOk(id, this.result ?: false, command, message ?: "")
        }
    }

    /**
     * Last reported progress; the MIN_VALUE defaults make the first real report differ.
     */
    private data class Progress(
        var progress: Int = Int.MIN_VALUE,
        var time: Long = Long.MIN_VALUE
    )

    /**
     * 带编号的线程创建工厂。
     */
    private class NumberThreadFactory(private val baseName: String) :
        ThreadFactory {
        /**
         * The counter starts at 0, so threads are numbered 0, 1, 2 in creation order.
         */
        private val counter by lazy { AtomicInteger() }
        override fun newThread(r: Runnable): Thread {
            return Thread(r, baseName + "-" + counter.getAndIncrement())
        }
    }

    /**
     * Lets callers reserve an ID from the same sequence used for tasks passed with non-positive
     * IDs.
     */
    @JvmStatic
    fun requireUniqueTaskId() = generateTaskId()

    /**
     * addAndGet(1) returns the incremented value, so IDs go 1, 2, 3.
     */
    @Synchronized
    private fun generateTaskId() = taskIdGenerator.addAndGet(1)

    /**
     * Pauses the calling thread for 200 ms; interruption is swallowed.
     */
    @WorkerThread
    private fun threadWait() {
        try {
            Thread.sleep(200)
        } catch (e: Exception) {
        }
    }

    /**
     * Runs work on the cached pool.
     */
    private fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /**
     * Queues work on the main thread's looper.
     */
    private fun main(runnable: Runnable) {
        handler.post(runnable)
    }
}
