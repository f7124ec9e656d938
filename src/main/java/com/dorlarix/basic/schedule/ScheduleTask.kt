/*
 * Wraps an ISchedule as a TimerTask: when the timer fires, run passes the task itself to the
 * registered listener, and start cancels the task's pending timer run.
 */
package com.dorlarix.basic.schedule

import java.util.TimerTask

class ScheduleTask : TimerTask(), IScheduleTask {

    private var taskListener: ISchedule.OnTaskListener? = null

    private lateinit var task: ISchedule

    override fun getSchedule(): ISchedule = task

    override fun start() {
        super.cancel()
    }

    fun setTask(schedule: ISchedule) {
        task = schedule
    }

    override fun run() {
        taskListener?.onTaskChanged(this)
    }

    override fun setOnTaskListener(listener: ISchedule.OnTaskListener) {
        taskListener = listener
    }
}
