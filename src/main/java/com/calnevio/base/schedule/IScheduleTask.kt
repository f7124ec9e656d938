/*
 * Timer-side handle for one ISchedule, cancellable silently or with a listener callback.
 */
package com.calnevio.base.schedule

interface IScheduleTask {
    val schedule: ISchedule

    fun cancelSchedule()
    fun setSchedule(schedule: ISchedule)

    fun cancelAndNotify()

    fun setOnTaskListener(listener: ISchedule.OnTaskListener)
}
