/*
 * Stores pending schedules, finds or removes them by unique id, and expires, cancels or resets
 * them all.
 */
package com.calnevio.base.schedule

interface IScheduler {
    fun add(task: ISchedule)
    fun remove(task: ISchedule)
    fun findByUniqueId(unique: Long): ISchedule?

    fun removeByUniqueId(unique: Long): ISchedule?

    fun expireAll()

    fun cancelAll()
    fun reset()

    fun setOnTaskExpireListener(expireListener: OnScheduleExpireListener)
}
