/*
 * Adapts an ISchedule into a java.util.TimerTask: when the timer fires, run passes the task itself
 * to the listener's onExpired on the timer's thread, while cancelAndNotify stops it and reports
 * onCancelled.
 */
package com.calnevio.base.schedule

import java.util.TimerTask

class ScheduleTask: TimerTask(), IScheduleTask {
    /**
     * Must be set through setSchedule before schedule is read, or the lateinit access throws.
     */
    private lateinit var task: ISchedule

    private var taskListener: ISchedule.OnTaskListener? = null

    override fun cancelAndNotify() {
        cancel()
        taskListener?.onCancelled(this)
    }

    override val schedule: ISchedule
        get() = task

    override fun cancelSchedule() {
        cancel()
    }

    override fun setSchedule(schedule: ISchedule) {
        this.task = schedule
    }

    override fun run() {
        taskListener?.onExpired(this)
    }

    override fun setOnTaskListener(listener: ISchedule.OnTaskListener) {
        this.taskListener = listener
    }
}
