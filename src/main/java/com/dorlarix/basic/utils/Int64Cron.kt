/*
 * Wraps one Long whose bit fields hold an on/off flag, a start minute, a duration in minutes, a
 * weekday mask and a day-of-month mask. Getters mask fields out, and setters replace them in place
 * and return the same object for chaining. The default value sets bits 25-62, so every weekday and
 * day bit is on while start, duration and the enable bit are zero.
 */
package com.dorlarix.basic.utils

import com.blankj.utilcode.util.LogUtils

/**
 * 特殊特殊位设置与获取类
 *
 * 位布局：第0位 启用；第3-13位 持续时间；第14-24位 开始时间；第25-31位 星期；第32-62位 日
 */
class Int64Cron(private var c: Long = 0x7FFFFFFFFE000000L) {

    /**
     * Each time field is 11 bits, so values run 0-2047 and larger inputs to the setters lose their
     * high bits.
     */
    val duration: Long
        get() = c.shr(3) and 0x07FF

    val start: Long
        get() = c.shr(14) and 0x07FF
    val days: Long
        get() = c.shr(32) and 0x7FFFFFFF
    val weekdays: Long
        get() = c.shr(25) and 0x7F
    val isEnabled: Boolean
        get() {
            return if (c == 0L)
                false
            else
                c and 0x1 == 1L
        }

    /**
     * 持续时间
     */
    fun setDuration(duration: Long): Int64Cron {
        // The mask clears bits 3-13 before the new duration is or-ed in; bit 63 is cleared as
        // well.
        c = c and c and 0x7FFFFFFFFFFFC007L
        c = c or (duration.and(0x07FF) shl 3)
        LogUtils.d("c=$c")
        return this
    }

    /**
     * //开始时间
     */
    fun setStart(start: Long): Int64Cron {
        c = c and 0x7FFFFFFFFE003FFFL
        c = c or (start.and(0x07FF) shl 14)
        LogUtils.d("c=$c")
        return this
    }

    /**
     * 是否启用
     */
    fun setEnabled(enabled: Boolean): Int64Cron {
        // Only bit 0 changes; disabling also clears bit 63.
        c = if (enabled) {
            c or (0x0000_0000_0000_0001)
        } else
            c and 0x7FFFFFFFFFFFFFFE

        LogUtils.d("c=$c")
        return this
    }

    /**
     * 获取拼接值
     */
    fun getBits(): Long {
        LogUtils.d("c=$c")
        return c
    }
}
