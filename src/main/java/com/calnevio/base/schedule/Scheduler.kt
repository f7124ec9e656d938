/*
 * Runs each added ISchedule on one java.util.Timer, wrapping it in a ScheduleTask whose callbacks
 * come back to this class. Pending tasks sit in a Vector, and the compound operations hold that
 * Vector's own monitor, the same lock its methods use, so lookups by index stay valid. onExpired
 * forwards a task to the expire listener only if it was still pending, while remove,
 * removeByUniqueId, cancelAll and reset drop tasks without reporting them as expired.
 */
package com.calnevio.base.schedule

import java.util.Timer
import java.util.Vector

class Scheduler : IScheduler, ISchedule.OnTaskListener {
    /**
     * Created on first use, so no timer thread exists until add or reset touches it.
     */
    private val timer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Timer()
    }
    private val timeouts by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<IScheduleTask>()
    }
    private var expireListener: OnScheduleExpireListener? = null

    override fun add(task: ISchedule) {
        synchronized(timeouts) {
            val scheduleTask = ScheduleTask()
            scheduleTask.setSchedule(task)
            scheduleTask.setOnTaskListener(this)
            timeouts.add(scheduleTask)
            // The delay is converted to milliseconds, so 5 seconds becomes 5000.
            timer.schedule(scheduleTask, 1000 * task.delaySeconds)
        }
    }

    override fun onCancelled(schedule: IScheduleTask) {
        // The contains check makes a repeat removal harmless, as when remove has already taken the
        // task out through its iterator.
        if (timeouts.contains(schedule)) {
            timeouts.remove(schedule)
        }
    }

    override fun remove(task: ISchedule) {
        synchronized(timeouts) {
            timeouts.iterator().also { iterator ->
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    // Compares with equals, so every wrapper holding an equal schedule is
                    // cancelled, not just the first.
                    if (item.schedule == task) {
                        iterator.remove()
                        item.cancelAndNotify()
                    }
                }
            }
        }
    }

    override fun findByUniqueId(unique: Long): ISchedule? {
        synchronized(timeouts) {
            if (!timeouts.isNullOrEmpty()) {
                val size = timeouts.size
                if (size > 0) {
                    for (i in 0 until size) {
                        // Scans in insertion order and returns the first schedule with this id;
                        // later duplicates stay hidden.
                        if (timeouts[i].schedule.uniqueId == unique) {
                            return timeouts[i].schedule
                        }
                    }
                    return null
                } else {
                    return null
                }
            } else {
                return null
            }
        }
    }

    override fun onExpired(schedule: IScheduleTask) {
        // Runs on the timer thread; remove returns false when another call already dropped the
        // task, and the listener is then skipped so that schedule is not reported as expired.
        val removed = synchronized(timeouts) {
            timeouts.remove(schedule)
        }
        if (removed) {
            expireListener?.onExpire(schedule.schedule)
        }
    }

    // Cancels every pending task and reports each one to the expire listener.
    override fun expireAll() {
        synchronized(timeouts) {
            // Tasks are collected first so the listener is called only once the list is empty,
            // though still inside the lock.
            val temp = ArrayList<IScheduleTask>()
            timeouts.iterator().also { iterator ->
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    item.cancelSchedule()
                    temp.add(item)
                    iterator.remove()
                }
            }
            timeouts.clear()
            if (temp.isNotEmpty()) {
                temp.forEach {
                    expireListener?.onExpire(it.schedule)
                }
            }
        }
    }

    override fun removeByUniqueId(unique: Long): ISchedule? {
        synchronized(timeouts) {
            if (!timeouts.isNullOrEmpty()) {
                val size = timeouts.size
                if (size > 0) {
                    for (i in 0 until size) {
                        if (timeouts[i].schedule.uniqueId == unique) {
                            // Uses cancelSchedule, so neither onCancelled nor the expire listener
                            // hears about this removal.
                            timeouts[i].cancelSchedule()
                            return timeouts.removeAt(i).schedule
                        }
                    }
                    return null
                } else {
                    return null
                }
            } else {
                return null
            }
        }
    }

    /**
     * Drops every pending task without any expire or cancel callback.
     */
    override fun cancelAll() {
        synchronized(timeouts) {
            if (!timeouts.isNullOrEmpty()) {
                timeouts.iterator().also { iterator ->
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        item.cancelSchedule()
                        iterator.remove()
                    }
                }
            }
        }
    }

    override fun reset() {
        synchronized(timeouts) {
            timeouts.forEach { it.cancelSchedule() }
            timeouts.clear()
        }
        // A cancelled Timer rejects further schedule calls with IllegalStateException, so add
        // cannot be used on this instance afterwards.
        timer.cancel()
    }

    override fun setOnTaskExpireListener(expireListener: OnScheduleExpireListener) {
        this.expireListener = expireListener
    }

    companion object {
        /**
         * One shared instance created on first access; calling reset on it stops scheduling for
         * every caller that uses it.
         */
        val SCHEDULER: IScheduler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Scheduler()
        }

        /**
         * Each call builds an independent scheduler with its own list and, once used, its own
         * timer thread.
         */
        fun create(): IScheduler = Scheduler()
    }
}
