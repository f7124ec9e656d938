/*
 * Turns epoch-millisecond timestamps into display strings and builds a date picker dialog. Most
 * formatters follow one path: compare the timestamp with server time from ServerSync, then with
 * the device-local start of today from getTodayStartMillis, then fall back to a same-year or
 * full-year pattern. The day/month order of that fallback depends on whether the stored language
 * tag is Chinese. Weekday and yesterday labels come from string resources through UiUtil, and a
 * new SimpleDateFormat is created on each call, so no formatter is shared between threads.
 */
package com.dorlarix.basic.utils

import android.content.Context
import androidx.annotation.StringRes
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.tryLogOrDefault
import com.dorlarix.basic.view.dialog.BatPickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.jaaksi.pickerview.picker.TimePicker

/**
 * 时间日期工具类，用来格式化显示各种的时间
 */
object DateUtil {

    /** This object, for callers that write `DateUtil.instance` (Java: `DateUtil.getInstance()`). */
    @JvmStatic
    val instance: DateUtil get() = this

    /**
     * 时间选择器
     */
    fun createTimePicker(
        context: Context,
        @StringRes title: Int,
        callback: ((Date) -> Unit)?
    ): TimePicker {
        // Builds the picker inside a BatPickerDialog but does not show it. The chosen Date reaches
        // callback through onTimePicked, and a null callback drops the selection. The range ends
        // at the moment of creation, so a picker kept for later use cannot select times after it
        // was built.
        return TimePicker.Builder(context,
            7,
            { picker, date ->
                onTimePicked(callback, picker, date)
            })
            .setContainsStarDate(false)
            .setTimeMinuteOffset(1)
            // 可选范围从 1920-01-01 到当前时间
            .setRangDate(-1577952000000L, System.currentTimeMillis())
            .setInterceptor { pickerView, lp ->
                pickerView.run {
                    this.setDrawIndicator(false)
                    this.setTextSize(16, 18)
                    this.setItemSize(33)
                    this.setShadowsColors(null)
                    //文字颜色
                    this.setColor(
                        UiUtil.getThemeColor(context, R.attr.title_color),
                        UiUtil.getColor(R.color.color_7F7F7F)
                    )
                }
            }
            .setSelectedDate(TimeUtils.getNowMills())
            .dialog(BatPickerDialog(context, title))
            .create().apply {
                // The background colour is set on the picker returned by create(), after the
                // builder's settings have been applied.
                this.setPickerBackgroundColor(UiUtil.getThemeColor(context, R.attr.color_FFFFFF_2A2A2A))
            }
    }

    private fun onTimePicked(
        resultCallback: ((Date) -> Unit)?,
        picker: TimePicker,
        date: Date
    ) {
        resultCallback?.invoke(date)
    }

    /**
     * 获取年月
     */
    fun getYearMonth(time: Long): String {
        // A null result from tryLogOrDefault becomes an empty string; otherwise the output is the
        // four-digit year, a dash and the two-digit month.
        return tryLogOrDefault({
            SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(Date(time))
        }) ?: ""
    }

    /**
     * 获取今天的开始时间
     */
    fun getTodayStartMillis(): Long {
        // Uses the device's default time zone, so "today" means the local calendar day, not the
        // server's.
        val oDate = Calendar.getInstance()
        // All four time fields must be cleared; any one left set would move the boundary that the
        // today and yesterday branches compare against.
        oDate.set(Calendar.HOUR_OF_DAY, 0)
        oDate.set(Calendar.SECOND, 0)
        oDate.set(Calendar.MINUTE, 0)
        oDate.set(Calendar.MILLISECOND, 0)
        return oDate.getTimeInMillis()
    }

    /**
     * 获取周期的位置
     */
    fun getWeekdayIndex(dt: Date): Int {
        val c = Calendar.getInstance()
        c.time = dt
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to 0 and Saturday
        // to 6; the clamp turns anything below 1 into 0.
        val weekdayIndex = c.get(Calendar.DAY_OF_WEEK) - 1
        return if (weekdayIndex >= 0) weekdayIndex else 0
    }

    /**
     * 获取周期
     */
    fun getWeekdayName(dt: Date): String {
        // The order must match the 0-based index from DAY_OF_WEEK - 1, with Sunday first. All
        // seven resource strings are read on every call.
        val weeks = arrayOf(
            getSundayText(), getMondayText(), getTuesdayText(), getWednesdayText(),
            getThursdayText(), getFridayText(), getSaturdayText()
        )
        val c = Calendar.getInstance()
        c.time = dt
        val weekdayIndex = c.get(Calendar.DAY_OF_WEEK) - 1
        return weeks[if (weekdayIndex >= 0) weekdayIndex else 0]
    }

    /**
     * 格式化日期用于展示用
     */
    fun formatDate(dt: Long): String {
        // Anything later than server time returns an empty string, so a device clock running ahead
        // cannot produce a future label here.
        val now = ServerSync.getServerTime()
        if (dt > now) return ""
        val date = Date(dt)

        // Today's start comes from the device calendar, while now comes from the server, so the
        // two clocks meet at this comparison.
        if (dt >= DateUtil.getTodayStartMillis()) {
            return DateUtil.formatHourMinute(dt)
        }

        val cdt = Calendar.getInstance()
        val cnow = Calendar.getInstance()
        cdt.timeInMillis = dt
        cnow.timeInMillis = now
        // Years are compared in the default time zone. A same-year date drops the year; for
        // example, Chinese puts the month first and other languages put the day first.
        return if (cdt[Calendar.YEAR] == cnow[Calendar.YEAR]) {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("MM-dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd-MM", Locale.getDefault()).format(date)
            }
        } else {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date)
            }
        }
    }

    /**
     * 格式化日期用于展示用(月份与年分用杠杠相连)
     */
    fun formatRelativeDate(dt: Long): String {
        // There is no future check here: a future timestamp is at or after today's start, so it
        // shows as HH:mm.
        val now = ServerSync.getServerTime()
        val date = Date(dt)
        val todayMillis = DateUtil.getTodayStartMillis()

        if (dt >= todayMillis) {
            return DateUtil.formatHourMinute(dt)
        }

        // The yesterday window is exactly 24 hours before local midnight, and its label is the
        // resource text followed by HH:mm.
        val yesterdayMillis = todayMillis - 24 * 60 * 60 * 1000
        if (dt >= yesterdayMillis) {
            return "${DateUtil.getYesterdayText()} ${DateUtil.formatHourMinute(dt)}"
        }

        val cdt = Calendar.getInstance()
        val cnow = Calendar.getInstance()
        cdt.timeInMillis = dt
        cnow.timeInMillis = now
        return if (cdt[Calendar.YEAR] == cnow[Calendar.YEAR]) {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("MM/dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd/MM", Locale.getDefault()).format(date)
            }
        } else {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)
            }
        }
    }

    /**
     * 格式化时间展示到天/时分
     */
    fun formatDateTime(dt: Long): String {
        // Up to one minute ahead of server time is accepted. For example, dt = now + 30000 ms
        // passes and shows as today's HH:mm, while now + 61000 ms returns an empty string.
        val now = ServerSync.getServerTime()

        //未来时间，不用展示
        if (dt - now > TimeUnit.MINUTES.toMillis(1)) {
            return ""
        }

        val date = Date(dt)
        val todayMillis = DateUtil.getTodayStartMillis()

        if (dt >= todayMillis) {
            return DateUtil.formatHourMinute(dt)
        }
        val yesterdayMillis = todayMillis - 24 * 60 * 60 * 1000
        if (dt >= yesterdayMillis) {
            return "${DateUtil.getYesterdayText()} ${DateUtil.formatHourMinute(dt)}"
        }
        val cdt = Calendar.getInstance()
        val cnow = Calendar.getInstance()
        cdt.timeInMillis = dt
        cnow.timeInMillis = now
        // Unlike formatRelativeDate, older entries keep their hour and minute after the date.
        return if (cdt[Calendar.YEAR] == cnow[Calendar.YEAR]) {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("MM/dd HH:mm", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd/MM HH:mm", Locale.getDefault()).format(date)
            }
        } else {
            if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(date)
            } else {
                SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
            }
        }
    }

    /**
     * 格式化日期用于展示用(月份与年分用杠杠相连)
     */
    fun formatFullDateTime(dt: Long): String {
        val date = Date(dt)
        return if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) {
            // The Chinese pattern puts the literal characters 时 and 分 after the hours and minutes.
            // This method does no relative or server-time handling.
            SimpleDateFormat("yyyy/MM/dd HH时mm分", Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(date)
        }
    }

    /**
     * 格式化时间展示到天/时分
     */
    fun formatMessageTime(dt: Long): String {
        val now = ServerSync.getServerTime()

        if (dt > now) {
            return ""
        }

        val date = Date(dt)

        // The branches go from newest to oldest: today, yesterday, the six days before yesterday,
        // then an absolute date.
        return if (dt >= DateUtil.getTodayStartMillis()) {
            SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
        } else {
            if (dt >= DateUtil.getTodayStartMillis() - 24 * 60 * 60 * 1000) {
                DateUtil.getYesterdayText()
            } else {
                // 24*60*60*1000*6 is 518,400,000 ms, which stays within Int range. Anything from
                // six days before today's start up to yesterday's start shows its weekday name.
                if (dt >= DateUtil.getTodayStartMillis() - 24 * 60 * 60 * 1000 * 6) {
                    DateUtil.getWeekdayName(date)
                } else {
                    // Older messages always use year-month-day with dashes, whatever the language
                    // tag.
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                }
            }
        }
    }

    /**
     * 格式化时间展示到时分
     */
    private fun formatHourMinute(time: Long): String {
        // Shared by the today and yesterday branches of the relative formatters, so all of them
        // show the same 24-hour clock text.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(time))
    }

    private fun getYesterdayText(): String {
        return UiUtil.getString(R.string.Yesterday_simple)
    }

    /**
     * Each weekday getter reads its resource on every call, so the text follows the current
     * resource configuration.
     */
    fun getSundayText(): String {
        return UiUtil.getString(R.string.Sunday)
    }

    fun getMondayText(): String {
        return UiUtil.getString(R.string.Monday)
    }

    fun getTuesdayText(): String {
        return UiUtil.getString(R.string.Tuesday)
    }

    fun getWednesdayText(): String {
        return UiUtil.getString(R.string.Wednesday)
    }

    fun getThursdayText(): String {
        return UiUtil.getString(R.string.Thursday)
    }

    fun getFridayText(): String {
        return UiUtil.getString(R.string.Friday)
    }

    fun getSaturdayText(): String {
        return UiUtil.getString(R.string.Saturday)
    }

    /**
     * 判断是否是同一天
     * @return        true:       两个时间戳是同一天, false:不是同一天
     */
    fun isSameDay(timeDt1: Long, timeDt2: Long): Boolean {
        // Compares calendar fields in the default time zone. Two timestamps one minute apart on
        // either side of local midnight give false.
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(timeDt1)

        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(timeDt2)

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
            && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)
            && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * 格式化消息未读条数，大于99以99+显示
     */
    fun formatUnreadCount(count: Int): String {
        // For example, 99 gives "99" and 100 gives "99+"; zero and negative counts are printed as
        // they are.
        return if (count > 99) "99+" else "$count"
    }
}
