/*
 * Tracks pending ITimeout entries for one client and tells a listener when an entry expires or
 * when all of them are cancelled. schedule wraps each entry in a TimeoutTask, keeps it in a Vector
 * and arms a shared Timer. When the timer runs a task, it calls back onTimeoutTask, which drops
 * that task and notifies the listener. getScheduler keeps one instance per client id.
 */
package com.calnevio.socket.direct.timeout

import com.calnevio.socket.direct.layer.Manager
import java.util.Timer
import java.util.Vector

internal class TimeoutScheduler private constructor() : ITimeoutScheduler, ITimeout.OnTaskListener {

    /**
     * A single lazily created Timer runs every task of this scheduler on its one background
     * thread.
     */
    private val timer: Timer by lazy { Timer() }
    private val timeouts: Vector<ITimeoutTask> by lazy { Vector() }
    private var listener: OnTimeoutListener? = null

    override fun setOnTimeoutListener(listener: OnTimeoutListener) {
        this.listener = listener
    }

    override fun cancelAll() {
        synchronized(timeouts) {
            val expiredTimeouts = ArrayList<ITimeoutTask>()

            val iter = timeouts.iterator()
            while (iter.hasNext()) {
                val t = iter.next()
                t.cancelTask()
                expiredTimeouts.add(t)
                iter.remove()
            }
            timeouts.clear()

            // Each cancelled entry is reported through onTimeout, the same callback used for real
            // expiry, while the lock on timeouts is still held.
            if (expiredTimeouts.isNotEmpty()) {
                for (timeout in expiredTimeouts) {
                    listener?.onTimeout(timeout.getTask())
                }
            }
        }
    }

    override fun getTask(qid: Int): ITimeout? {
        synchronized(timeouts) {
            // With duplicate qids, the earliest scheduled entry is the one returned.
            return timeouts.firstOrNull { it.getTask().qid == qid }?.getTask()
        }
    }

    override fun removeTask(qid: Int): ITimeout? {
        synchronized(timeouts) {
            val index = timeouts.indexOfFirst { it.getTask().qid == qid }
            if (index < 0) return null
            // Cancelling before removal keeps the timer from running this task afterwards.
            timeouts[index].cancelTask()
            val t = timeouts.removeAt(index)
            return t.getTask()
        }
    }

    /**
     * Called from the Timer thread; the entry is dropped before the listener hears of it, so
     * getTask no longer finds that qid there.
     */
    override fun onTimeoutTask(timeout: ITimeoutTask) {
        if (timeouts.contains(timeout)) {
            timeouts.remove(timeout)
        }
        listener?.onTimeout(timeout.getTask())
    }

    override fun schedule(task: ITimeout) {
        synchronized(timeouts) {
            val t = TimeoutTask()
            t.setTask(task)
            t.setOnTaskListener(this)
            timeouts.add(t)
            // For example, a timeout of 30 delays the task by 30000 ms; each call builds a new
            // TimeoutTask because a TimerTask can be scheduled only once.
            timer.schedule(t, task.timeout * 1000L)
        }
    }

    companion object {
        private val schedulerManager: Manager<ITimeoutScheduler> by lazy { Manager() }

        @JvmStatic
        fun getScheduler(clientId: Int): ITimeoutScheduler {
            // Locking the manager makes the check and put one step, so concurrent callers with the
            // same clientId share a single scheduler.
            synchronized(schedulerManager) {
                var scheduler = schedulerManager.get(clientId)
                if (scheduler == null) {
                    scheduler = TimeoutScheduler()
                    schedulerManager.put(clientId, scheduler)
                }
                return scheduler
            }
        }
    }
}
