package com.calnevio.base.message.remind

import com.calnevio.base.database.entity.RemindScheduleTable
import com.calnevio.base.schedule.ISchedule
import com.dorlarix.basic.utils.Mid

data class RemindSchedule(
    private val type: Int,
    private val id: Long,
    val mid: Mid, //消息id
    val remindType: Int, //通知类型
    val expireTime: Long, //过期时间
    val record: RemindScheduleTable
) : ISchedule {
    /**
     * Remaining time in whole seconds, rounded down. For example, 2500 ms left gives 2, and
     * anything under 1000 ms or already past gives 0.
     */
    override val delaySeconds: Long get() {
        val expire = expireTime - System.currentTimeMillis()
        if (expire < 1000) return 0
        return expire / 1000
    }

    override val uniqueId: Long get() = record.dbId

    /** Seconds left until the reminder is due; 0 once it is due. */
    val startTime: Long get() = delaySeconds

    companion object
}
