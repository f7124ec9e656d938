/*
 * Packs, reads and checks a group mute schedule stored in one Long through Int64Cron: the start
 * minute of the day sits in the mid field, the duration in minutes in the low field, a
 * day-of-month mask in the high field, a weekday mask in the seven-bit field, and there is an
 * enabled flag. getUploadSilent builds the value from start and end minutes. getSilentSpanString
 * turns it into a "start至end" label. isInSilentPeriod tests the current server time against it,
 * including a window that began yesterday and runs past midnight.
 */
package com.calnevio.base.utils

import com.calnevio.base.R
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.utils.silent.Int64Cron
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

/**
 * 群禁言辅助
 *
 */
object GroupSilentHelper {


  /**
   * 禁言打包
   */
  fun getUploadSilent(st: Long, et: Long): Long? {
    return tryOrNull {
      var timeLen = st - et
      // Equal start and end means a full 1440-minute day. A start after the end wraps past
      // midnight, e.g. st=1320 (22:00), et=360 (06:00) gives 1440-1320+360=480 minutes.
      if (st == et) {
        timeLen = 1440
      } else if (st > et) {
        timeLen = 1440 - st + et
      } else if (st < et) {
        timeLen = et - st
      }
      Int64Cron()
        .setMidField(st.toLong())
        .setLowField(timeLen.toLong())
        .setEnabled(true)
        .getPackedLogged()
    }
  }

  /**
   * 是否是禁言状态
   *
   */
  fun isSilentEnabled(silent: Long): Boolean {
    if (silent == 0L) return false
    // The lowest bit is read as the enabled flag, and a zero value counts as not enabled.
    return (silent and 0x1) == 0x1L
  }


  fun getSilentSpanString(silent: Long): String {
    if (silent == 0L) return UiUtil.getString2(R.string.group_silent_auto_setting)
    return tryOrNull {
      val int64Cron = Int64Cron(silent)
      //获取起始时间ID
      val startTime = int64Cron.midField
      //获取时长
      val time = int64Cron.lowField
      //获取结束时间
      val endTime = startTime + time
      var isNextDay = false
      var em = 0L
      // A window that passes midnight ends on the next day at its duration minus the minutes left
      // in the start day, e.g. start 1320, length 480: endTime 1800, em = 480-120 = 360, shown as
      // 22:00至第二天 06:00.
      if (endTime > 24 * 60) {
        isNextDay = true
        em = time - (1440 - startTime)
      } else {
        em = endTime
      }

      val sh = (startTime / 60).toInt()
      val sm = (startTime % 60).toInt()
      val eh = (em / 60).toInt()
      val es = (em % 60).toInt()

      val spanUtils = SpanUtils()
      // Hours and minutes are zero-padded to two digits here and in the three blocks below.
      if (sh < 10) {
        spanUtils.append("0").append(sh.toString())
      } else {
        spanUtils.append(sh.toString())
      }
      spanUtils.append(":")

      if (sm < 10) {
        spanUtils.append("0").append(sm.toString())
      } else {
        spanUtils.append(sm.toString())
      }
      spanUtils.append("至")

      if (isNextDay) {
        spanUtils.append("第二天 ")
      }
      if (eh < 10) {
        spanUtils.append("0").append(eh.toString())
      } else {
        spanUtils.append(eh.toString())
      }
      spanUtils.append(":")

      if (es < 10) {
        spanUtils.append("0").append(es.toString())
      } else {
        spanUtils.append(es.toString())
      }

      // If the block yields null, the auto-setting text is returned instead of a time range.
      return@tryOrNull UiUtil.getFormattedString(R.string.group_silence_interval, spanUtils.create())
    } ?: UiUtil.getString2(R.string.group_silent_auto_setting)
  }



  /**
   * 是否处于禁言时间段
   *
   */
  fun isInSilentPeriod(silent: Long): Boolean {
    val int64Cron = Int64Cron(silent)
    //首先判断是否开启
    if (!int64Cron.isEnabled) return false

    //获取当前时间
    val currentTime = ServerSync.currentServerTime()
    //获取当前日期是本月第几天
    val currentDayInMonth = TimeUtils.millis2String(currentTime, TimeUtils.getSafeDateFormat("dd")).toLong()
    // The bit index is the day of the month modulo 31, so day 31 maps to bit 0.
    val currentDayInMonthBitMask = 1L shl (currentDayInMonth % 31).toInt()
    val monthDays = int64Cron.highField
    //先判断今天是否满足设置的禁言条件
    if (monthDays and currentDayInMonthBitMask != 0L) {

      //获取当前星期
      val dayInWeek = DateUtil.getDayOfWeekIndex(Date(currentTime)).toLong()
      LogUtils.d("星期->" + dayInWeek)
      // The weekday index from DateUtil, modulo 7, selects one bit of the seven-bit weekday mask.
      val dayInWeekBitMask = 1L shl (dayInWeek % 7).toInt()
      val weekDays = int64Cron.sevenBitField
      if (weekDays and dayInWeekBitMask != 0L) {
        //获取开始时间(分钟)
        val startTime = int64Cron.midField
        //获取时长
        val timeLen = int64Cron.lowField
        //获取日期格式化输出的时间
        val currentHM = TimeUtils.millis2String(
          currentTime,
          TimeUtils.getSafeDateFormat("HH:mm")
        )

        val currentHMs = currentHM.split(":")
        // Current minute of the day, e.g. "13:05" gives 13*60+5 = 785. Both ends of the window
        // count as inside it.
        val currentHH = currentHMs[0].toLong() * 60 + currentHMs[1].toLong()
        //忽略秒级别
        if (currentHH in startTime..startTime + timeLen) {
          return true
        }
      }
    }

    //获取昨天
    val yesterday = currentTime - 86400000L

    //获取昨天是本月第几天
    val currentDayInMonthOld = TimeUtils.millis2String(yesterday, TimeUtils.getSafeDateFormat("dd")).toLong()
    // This second check covers a window that started under yesterday's day-of-month and weekday
    // and spilled past midnight into today.
    val currentDayInMonthBitMaskOld = 1L shl (currentDayInMonthOld % 31).toInt()
    //再判断昨天是否满足设置的禁言条件
    if (int64Cron.highField and currentDayInMonthBitMaskOld != 0L) {
      //获取昨天的星期
      val dayInWeek = DateUtil.getDayOfWeekIndex(Date(yesterday)).toLong()
      val dayInWeekBitMask = 1L shl (dayInWeek % 7).toInt()
      val weekDays = int64Cron.sevenBitField
      if (weekDays and dayInWeekBitMask != 0L) {
        //获取开始时间(分钟)
        val startTime = int64Cron.midField
        //获取时长
        val timeLen = int64Cron.lowField
        //获取日期格式化输出的时间
        val currentHM = TimeUtils.millis2String(
          currentTime,
          TimeUtils.getSafeDateFormat("HH:mm")
        )
        val currentHMs = currentHM.split(":")
        val currentHH = currentHMs[0].toLong() * 60 + currentHMs[1].toLong()
        //忽略秒级别
        if (currentHH <= (startTime + timeLen) - 24 * 60) {
          return true
        }
      }
    }
    return false
  }


}
