/*
 * Receives each expired schedule after Scheduler has dropped its task from the pending list.
 */
package com.calnevio.base.schedule

interface OnScheduleExpireListener {
    fun onExpire(task: ISchedule)
}
