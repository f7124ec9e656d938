/*
 * Turns a packed Int64Cron silence value into readable time-range text, decides whether the
 * current server time falls inside it, and builds such a value from start and end minutes. All
 * three use the same layout: a start minute and a duration in minutes, plus day-of-month and
 * weekday bitmasks and an enable bit. A range that crosses midnight is stored as a duration
 * running past 1440 minutes, so both the text and the check split it into a today part and a
 * yesterday part.
 */
package com.dorlarix.basic.utils

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import com.calnevio.socket.client.kit.ServerSync
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryOrNull
import java.util.Date

object GroupSilentHelper {

    /**
     * 获取事件时间段字符串
     */
    fun getSilentSpanString(silent: Long): String {
        // Zero means no schedule is set, and any exception while decoding falls back to the same
        // text through the elvis at the end.
        if (silent == 0L)
            return UiUtil.instance.getString2(R.string.group_silent_auto_setting)
        return tryOrNull {
            val cronObj = Int64Cron(silent)
            var startMinute = cronObj.start
            var duration = cronObj.duration
            var endMinute = startMinute + duration

            var isCrossDay = false
            // A window ending past midnight is shown against the next day: start 1320 (22:00) with
            // duration 480 gives 1800, which becomes 480 - (1440 - 1320) = 360, so the text reads
            // 22:00至第二天 06:00; an end of exactly 1440 is not treated as crossing and prints as
            // 24:00.
            if (endMinute > 24 * 60) {
                isCrossDay = true
                endMinute = duration - (24 * 60 - startMinute)
            }
            val startH = (startMinute / 60).toInt()
            val startM = (startMinute % 60).toInt()
            val endH = (endMinute / 60).toInt()
            val endM = (endMinute % 60).toInt()

            SpanUtils().apply {
                // Each hour and minute below 10 gets a leading zero so every part has two digits.
                if (startH < 10) {
                    append("0")
                    append(startH.toString())
                } else {
                    append(startH.toString())
                }
                append(":")
                if (startM < 10) {
                    append("0")
                    append(startM.toString())
                } else {
                    append(startM.toString())
                }
                append("至")

                if (isCrossDay) {
                    append("第二天 ")
                }
                if (endH < 10) {
                    append("0")
                    append(endH.toString())
                } else {
                    append(endH.toString())
                }
                append(":")
                if (endM < 10) {
                    append("0")
                    append(endM.toString())
                } else {
                    append(endM.toString())
                }
            }.run {
                UiUtil.instance.getFormattedString(
                    R.string.group_silence_interval,
                    this.create()
                )
            }
        } ?: UiUtil.instance.getString2(R.string.group_silent_auto_setting)
    }


    fun isInSilence(cron: Long): Boolean {
        val cronObj = Int64Cron(cron)
        // A disabled schedule is never silent, whatever its days or window.
        if (!cronObj.isEnabled)
            return false

        val nowTime = ServerSync.getServerTime()
        // Day of month and weekday come from the server time formatted in the default time zone;
        // day 31 maps to bit 0 through the modulo.
        val currentDay = TimeUtils.millis2String(nowTime, TimeUtils.getSafeDateFormat("dd"))
            .toLong()
        if (cronObj.days.and(1L.shl((currentDay % 31).toInt())) != 0L) {
            val weekday = DateUtil.instance.getWeekdayIndex(java.util.Date(nowTime)).toLong() % 7
            if (cronObj.weekdays.and(1L.shl(weekday.toInt())) != 0L) {
                val startMinute = cronObj.start //开始时间
                val duration = cronObj.duration //持续时间
                val currentMinute = TimeUtils.millis2String(nowTime, TimeUtils.getSafeDateFormat("HH:mm"))
                    .split(":")
                    .run {
                        val h = get(0).toLong()
                        val m = get(1).toLong()
                        h * 60 + m
                    }
                // The range is inclusive at both ends, so the minute at start plus duration still
                // counts as silent.
                if (currentMinute in startMinute..(startMinute + duration)) {
                    return true
                }

            }
        }

        // 前一天开始且跨天持续到今天的时间段
        val yTime = nowTime - 24 * 60 * 60 * 1000L
        val yesterdayDate = TimeUtils.millis2String(yTime, TimeUtils.getSafeDateFormat("dd")).toLong()
        if (cronObj.days.and(1L.shl((yesterdayDate % 31).toInt())) != 0L) {
            val weekday = DateUtil.instance.getWeekdayIndex(Date(yTime)).toLong() % 7
            if (cronObj.weekdays.and(1L.shl(weekday.toInt())) != 0L) {
                val startMinute = cronObj.start //开始时间
                val duration = cronObj.duration //持续时间
                val currentMinute = TimeUtils.millis2String(nowTime, TimeUtils.getSafeDateFormat("HH:mm"))
                    .split(":")
                    .run {
                        val h = get(0).toLong()
                        val m = get(1).toLong()
                        h * 60 + m
                    }
                // Only the part of yesterday's window past midnight applies: start 1320 with
                // duration 480 gives 1800 - 1440 = 360, so any minute up to 06:00 today is silent,
                // while a window ending before midnight gives a negative limit and never matches.
                if (currentMinute <= ((startMinute + duration) - 1440)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 通过指定的开始时间分钟与结束分钟获取[Int64Cron]的值
     */
    fun getUploadSilent(st: Long, et: Long): Long? {
        // Returns null instead of throwing if building the value fails; building starts from the
        // default Int64Cron, so every day and weekday bit stays set.
        return tryOrNull {
            val duration = if (st == et) {
                //开始时间与结束时间相同视为全天
                60 * 24L
            } else {
                // For st 1320 and et 360 the duration is 1440 - 1320 + 360 = 480 minutes.
                if (st > et) {
                    //如果开始时间比结束时间大表示跨天
                    60 * 24 - st + et
                } else
                    et - st
            }
            Int64Cron()
                .setStart(st)
                .setDuration(duration)
                .setEnabled(true)
                .getBits()
        }
    }
    /**
     * 判断一个数是否为奇数
     */
    fun isOdd(x: Long): Boolean {
        // Checks only the lowest bit, so negative odd numbers such as -3 also return true.
        return if (x == 0L) false else x and 1L == 1L
    }
}
