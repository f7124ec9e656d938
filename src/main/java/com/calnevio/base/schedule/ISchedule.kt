/*
 * A schedulable item's delay in seconds and id, plus task callbacks.
 */
package com.calnevio.base.schedule

interface ISchedule {
    val delaySeconds: Long
    val uniqueId: Long

    interface OnTaskListener {
        fun onExpired(schedule: IScheduleTask)
        fun onCancelled(schedule: IScheduleTask)
    }
}
