/*
 * Keeps a Vector of timer tasks, one per added schedule, all scheduled on one shared Timer. When a
 * task fires on the timer thread, it is dropped from the list and the expire listener receives its
 * schedule. findSchedule, start and reset instead cancel tasks and remove them before they fire.
 * reset also cancels the Timer itself.
 */
package com.dorlarix.basic.schedule

import java.util.Timer
import java.util.Vector

/**
 * 调度器,管理任务列表增加移除调度任务。
 */
class Scheduler : IScheduler, ISchedule.OnTaskListener {

    companion object {

        private val schedulerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Scheduler() }

        /**
         * @return 新建的Scheduler实例
         */
        fun createScheduler(): IScheduler {
            // Each call returns a new instance with its own task list and its own Timer.
            return Scheduler()
        }
    }

    private var expireListener: OnScheduleExpireListener? = null

    private val timeouts: Vector<IScheduleTask> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Vector() }
    private val timer: Timer by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Timer() }

    override fun onTaskChanged(schedule: IScheduleTask) {
        // Runs on the Timer's thread; the fired task leaves the list before the listener is told,
        // so a later findSchedule cannot return it.
        if (timeouts.contains(schedule)) timeouts.remove(schedule)
        expireListener?.onScheduleExpired(schedule.schedule)
    }

    override fun findSchedule(endTime: Long): ISchedule? {
        synchronized(timeouts) {
            if (timeouts.isEmpty()) return null
            val size = timeouts.size
            var result: ISchedule? = null
            for (i in 0 until size) {
                // Only the first task whose endTime equals the argument is cancelled and removed;
                // other tasks with the same endTime stay scheduled.
                if (timeouts[i].schedule.endTime == endTime) {
                    timeouts[i].start()
                    result = timeouts.removeAt(i).schedule
                    break
                }
            }
            return result
        }
    }

    override fun addSchedule(task: ISchedule) {
        synchronized(timeouts) {
            val t = ScheduleTask()
            t.setTask(task)
            t.setOnTaskListener(this)
            timeouts.add(t)
            // startTime is a delay in seconds from now, e.g. startTime 5 gives Timer.schedule a
            // delay of 5000 ms.
            timer.schedule(t, task.startTime * 1000L) // 秒转毫秒后延时到期
        }
    }

    override fun start() {
        synchronized(timeouts) {
            if (timeouts.isEmpty()) return
            val timeoutIterator = timeouts.iterator()
            while (timeoutIterator.hasNext()) {
                // Each task is cancelled before it is removed, so none of them can fire
                // afterwards.
                timeoutIterator.next().start()
                timeoutIterator.remove()
            }
        }
    }

    override fun reset() {
        synchronized(timeouts) {
            timeouts.forEach {
                it.start()
            }
            timeouts.clear()
        }
        // Timer.cancel drops all scheduled tasks and ends the timer thread; after this,
        // addSchedule on the same instance throws IllegalStateException from Timer.schedule.
        timer.cancel()
    }

    override fun setOnTaskExpireListener(expireListener: OnScheduleExpireListener) {
        this.expireListener = expireListener
    }
}
