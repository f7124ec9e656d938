/*
 * Turns millisecond timestamps into short display labels: a time of day, a localized yesterday or
 * weekday word, or a numeric date. The relative formatters compare the timestamp against
 * ServerSync.currentServerTime() and against getStartOfToday(), which uses the device clock and
 * default time zone, so today and yesterday follow local midnight. Date order depends on
 * LanguageUtils.isChinese(): month comes before day for Chinese and day before month otherwise.
 * The year is shown only when it differs from the current one. Localized words come from string
 * resources through UiUtil.getString2.
 */
package com.calnevio.base.utils

import com.calnevio.base.R
import com.calnevio.base.ext.tryOrDefaultLogged
import com.calnevio.socket.client.kit.ServerSync
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtil {

    private const val ONE_HOUR_MILLIS = 3600000 // 1小时毫秒数 (60 * 60 * 1000)
    /**
     * Used to step back a fixed 24 hours from local midnight to the start of yesterday.
     */
    private const val ONE_DAY_MILLIS = 86400000 // 一天毫秒数 (24 * 60 * 60 * 1000)
    private const val TIMEZONE_OFFSET_SECONDS = (8 * 3600).toLong() // 中国时区偏移：+8小时 = 28800秒
    
    /**
     * 格式化小时和分钟（统一格式：HH:mm）
     * 用于：格式化相对时间戳、格式化相对日期或星期
     */
    private fun formatHourMinute(time: Long): String {
        // A new SimpleDateFormat is built on every call, so no formatter instance is shared
        // between threads.
        val format = SimpleDateFormat("HH:mm", Locale.getDefault())
        return format.format(Date(time))
    }

    private fun getYesterday(): String {
        return UiUtil.getString2(R.string.Yesterday)
    }

    private fun getYesterdaySimple(): String {
        return UiUtil.getString2(R.string.Yesterday_simple)
    }

    /**
     * Caps badge counts: 5 gives 5, 99 gives 99, and 100 or more gives 99+; negative values are
     * returned as they are.
     */
    fun formatCount(count: Int): String {
        return if (count > 99) {
            "99+"
        } else {
            "$count"
        }
    }

    /**
     * 格式化相对日期（今天只显示具体时间）
     */
    fun formatRelativeDate(time: Long): String {
        // now is server time, used only for the future check and the year comparison; the today
        // boundary comes from the device clock.
        val now = ServerSync.currentServerTime()

        // Timestamps later than server time yield an empty string.
        if (time > now) return ""

        val date = Date(time)
        val startOfToday = getStartOfToday()

        // 今天的时间不显示日期描述，只显示具体时间
        if (time >= startOfToday) {
            return formatHourMinute(time)
        }

        // 根据语言环境调整日期格式顺序
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.timeInMillis = time
        cal2.timeInMillis = now
        // Both calendars use the device time zone, so a December timestamp viewed the following
        // January differs in year and gets the full date.
        val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)

        return if (sameYear) {
            if (LanguageUtils.isChinese()) {
                SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd-MM", Locale.getDefault()).format(date)
            }
        } else {
            if (LanguageUtils.isChinese()) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
            }
        }
    }

    /**
     * 根据时间戳格式化为：当天的时间、昨天或日期格式。统一采用准确的服务器时间。
     */
    fun formatDateOrWeekday(time: Long): String {
        // There is no future check here, so a timestamp after now still falls into the today
        // branch and shows as HH:mm.
        val now = ServerSync.currentServerTime()
        val date = Date(time)

        val startOfToday = getStartOfToday()
        // Yesterday spans the 24 hours before local midnight; a time of 23:59 the previous evening
        // gives the short yesterday word followed by 23:59.
        val startOfYesterday = startOfToday - ONE_DAY_MILLIS

        return when {
            time >= startOfToday -> {
                // 今天 - 显示时间 (HH:mm)
                formatHourMinute(time)
            }

            time >= startOfYesterday -> {
                // 昨天 - 显示 "昨天 HH:mm"
                "${getYesterdaySimple()} ${formatHourMinute(time)}"
            }

            else -> {
                // 之前 - 显示日期
                val cal1 = Calendar.getInstance()
                val cal2 = Calendar.getInstance()
                cal1.timeInMillis = time
                cal2.timeInMillis = now
                val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)

                if (sameYear) {
                    // 年份相同，不显示年份
                    if (LanguageUtils.isChinese()) {
                        SimpleDateFormat("MM/dd", Locale.getDefault()).format(date)
                    } else {
                        SimpleDateFormat("dd/MM", Locale.getDefault()).format(date)
                    }
                } else {
                    // 跨年，显示完整日期
                    if (LanguageUtils.isChinese()) {
                        SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
                    } else {
                        SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
                    }
                }
            }
        }
    }


    /**
     * 格式化完整的日期时间（包含完整日期和时间）
     * @param time 时间戳（毫秒）
     * @return 格式化后的完整日期时间
     * 示例：中文 - 2024/01/15 14时30分，英文 - 15/01/2024 14:30
     */
    fun formatFullDateTime(time: Long): String {

        // The year is always included, and there is no comparison with server time.
        val date = Date(time)
        return if (LanguageUtils.isChinese()) {
            SimpleDateFormat("yyyy/MM/dd HH时mm分", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
        }
    }

    /**
     * 获取当天零点的时间戳（毫秒）
     */
    fun getStartOfToday(): Long {
        // Takes the current device time and zeroes hour, minute, second and millisecond in the
        // default time zone, giving today's local midnight.
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    /**
     * 获取日期在本周中的索引（0=周日, 1=周一, ..., 6=周六）
     */
    fun getDayOfWeekIndex(dt: Date): Int {
        val cal = Calendar.getInstance()
        cal.time = dt
        // Calendar.DAY_OF_WEEK: 1=周日, 2=周一, ..., 7=周六
        // 转换为 0=周日, 1=周一, ..., 6=周六
        val dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1
        return if (dayOfWeek < 0) 0 else dayOfWeek
    }

    /**
     * 获取日期的本地化星期名称（周日、周一、周二等）
     */
    fun getWeekdayName(dt: Date): String {
        // The array order matches the zero-based index below, with Sunday first; all seven strings
        // are looked up on each call.
        val weekdays = arrayOf(getSunday(), getMonday(), getTuesday(), getWednesday(), getThursday(), getFriday(), getSaturday())

        val cal = Calendar.getInstance()
        cal.time = dt
        val dayIndex = cal.get(Calendar.DAY_OF_WEEK) - 1 // 0=周日, 1=周一, ..., 6=周六
        return weekdays[if (dayIndex >= 0) dayIndex else 0]
    }

    fun getSunday(): String {
        return UiUtil.getString2(R.string.Sunday)
    }

    fun getMonday(): String {
        return UiUtil.getString2(R.string.Monday)
    }

    fun getTuesday(): String {
        return UiUtil.getString2(R.string.Tuesday)
    }

    fun getWednesday(): String {
        return UiUtil.getString2(R.string.Wednesday)
    }

    fun getThursday(): String {
        return UiUtil.getString2(R.string.Thursday)
    }

    fun getFriday(): String {
        return UiUtil.getString2(R.string.Friday)
    }

    fun getSaturday(): String {
        return UiUtil.getString2(R.string.Saturday)
    }

    fun getToday(): String {
        return UiUtil.getString2(R.string.Today)
    }

    fun getYearMonth(time: Long): String {
        // Falls back to an empty string when tryOrDefaultLogged yields null.
        return tryOrDefaultLogged({
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(time))
        }) ?: ""
    }

    /**
     * Compares year, month and day of month in the device time zone, so 23:59 and 00:01 the next
     * morning count as different days although they are two minutes apart.
     */
    fun isSameDay(date1: Long, date2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(date1)

        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(date2)

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }


    /**
     * 格式化日期时间，根据日期远近使用相对时间描述
     * @param time 时间戳（毫秒）
     * @return 格式化后的相对日期时间（时间、昨天 + 时间、日期 + 时间）
     * 示例：14:30、昨天 14:30、01/15 14:30、2024/01/15 14:30
     */
    fun formatDateTimeRelative(time: Long): String {
        // Follows the same branches as formatDateOrWeekday, but adds a future check and appends
        // the time of day to older dates.
        val now = ServerSync.currentServerTime()

        if (time > now) return ""

        val date = Date(time)
        val startOfToday = getStartOfToday()
        val startOfYesterday = startOfToday - ONE_DAY_MILLIS

        // 根据日期远近选择不同的格式
        return when {
            time >= startOfToday -> {
                // 今天 - 显示时间 (HH:mm)
                formatHourMinute(time)
            }
            time >= startOfYesterday -> {
                // 昨天 - 显示 "昨天 HH:mm"
                "${getYesterdaySimple()} ${formatHourMinute(time)}"
            }
            else -> {
                // 其他日期 - 显示完整日期 + 时间
                val cal1 = Calendar.getInstance()
                val cal2 = Calendar.getInstance()
                cal1.timeInMillis = time
                cal2.timeInMillis = now
                val sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)

                if (sameYear) {
                    // 年份相同，不显示年份
                    if (LanguageUtils.isChinese()) {
                        SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(date)
                    } else {
                        SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date)
                    }
                } else {
                    // 跨年，显示完整日期
                    if (LanguageUtils.isChinese()) {
                        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
                    } else {
                        SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
                    }
                }
            }
        }
    }

    /**
     * 格式化智能时间（统一采用准确的服务器时间）
     * 
     * @param time 原始时间戳（毫秒）
     * @return 格式化后的智能时间（如：今天的时间、昨天、星期几、或日期）
     */
    fun formatSmartTime(time: Long): String {
        val now = ServerSync.currentServerTime()
        if (time > now) {
            return ""
        }

        val date = Date(time)
        val startOfToday = getStartOfToday()
        // This holds the length of one day in milliseconds; weekAgo is six of those.
        val yesterday = 86400000L // 24 * 60 * 60 * 1000
        val weekAgo = yesterday * 6 // 6天前

        return when {
            time >= startOfToday -> {
                // 今天 - HH:mm
                SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
            }
            // Timestamps from local midnight yesterday up to today's midnight show only the
            // yesterday word, with no time.
            time >= startOfToday - yesterday -> {
                // 昨天
                getYesterdaySimple()
            }
            // If today is Wednesday, timestamps from last Thursday 00:00 through Monday get a
            // weekday name; anything earlier gets yyyy-MM-dd, always with the year.
            time >= startOfToday - weekAgo -> {
                // 一周内 - 星期几
                getWeekdayName(date)
            }
            else -> {
                // 更早 - yyyy-MM-dd
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            }
        }
    }
}
