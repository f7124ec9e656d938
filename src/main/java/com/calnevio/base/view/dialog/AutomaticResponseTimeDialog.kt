/*
 * Shows a bottom sheet with three wheels: seven days counted from server time, plus hours and
 * minutes. It returns the chosen moment as epoch milliseconds through onConfirm. The base class's
 * onCreate calls doSomething, which fills the wheels through initPickers and wires the three
 * buttons. The wheel listeners write the selected*Index fields, and getSelectedTime reads them to
 * build the result, so those fields are the state shared between the two paths. Confirm refuses a
 * time before the current server minute, while the long-time button reports 0 instead of a time.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.aigestudio.wheelpicker.WheelPicker
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.setLastClickTime
import com.calnevio.base.utils.LanguageUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/**
 * onConfirm receives either a picked epoch-millisecond value or 0.
 */
class AutomaticResponseTimeDialog(context: Context,
                                  private val onConfirm: (Long) -> Unit) : BaseBottomDialog(context) {

    // 存放每一天的 Calendar 对象
    private val dateCalendars = mutableListOf<Calendar>()
    // 24 小时 0 - 23
    private val hours = (0..23).toList()
    // 60 分钟 0 - 59
    private val minutes = (0..59).toList()

    /**
     * Wheel positions start at 0, so an untouched date wheel means today, the first entry of
     * dateCalendars.
     */
    private var selectedDateIndex = 0
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0

    /**
     * 毫秒转换为星期
     * 返回的结果 是根据当前语言转换为汉字还是英文
     */
    private fun getWeekText(timeMills: Long): String {
        // The weekday label format follows the current app language.
        val byLanguage = if (LanguageUtils.isChinese()) {
            TimeUtils.getChineseWeek(timeMills)
        } else {
            TimeUtils.getUSWeek(timeMills)
        }
        return byLanguage
    }

    override fun doSomething() {
        initPickers()
        val sure = findViewById<AppCompatTextView>(R.id.sure)
        (sure as? View?)?.forbidAccessibility()
        sure.setOnClickListener {
            // 防止用户快速重复点击
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = getLastClickTime(sure)
            // A click within 800 ms of the last recorded one is ignored, and the timestamp is
            // updated only for accepted clicks.
            if (currentTimeMillis - lastClickTime > 800 || sure is Checkable) {
                setLastClickTime(sure, currentTimeMillis)
                // Server time is floored to the whole minute before the comparison, e.g.
                // 10:05:42.300 becomes 10:05:00.000. Picking the current minute is therefore
                // accepted, while any earlier minute shows the toast and keeps the dialog open.
                val selectedTime = getSelectedTime()
                // 比较选择的时间和当前的时间  如果选择的是当前之前的 就弹出提示信息
                if (selectedTime < ServerSync.currentServerTime() / 60000 * 60000) {
                    UiUtil.showToast(R.string.time_is_over_now)
                } else {
                    // Only the current or a later minute reaches the callback, after which the
                    // dialog closes.
                    onConfirm(selectedTime)
                    this.dismiss()
                }
            }
        }

        val cancel = findViewById<AppCompatTextView>(R.id.cancel)
        (cancel as? View?)?.forbidAccessibility()
        cancel.setOnClickListener {
            // 防止用户快速重复点击
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = getLastClickTime(cancel)
            if (currentTimeMillis - lastClickTime > 800 || cancel is Checkable) {
                setLastClickTime(cancel, currentTimeMillis)
                this.dismiss()
            }
        }

        val longTime = findViewById<AppCompatTextView>(R.id.longTime)
        (longTime as? View?)?.forbidAccessibility()
        longTime.setOnClickListener {
            // 防止用户快速重复点击
            val currentTimeMillis = System.currentTimeMillis()
            val lastClickTime = getLastClickTime(longTime)
            if (currentTimeMillis - lastClickTime > 800 || longTime is Checkable) {
                setLastClickTime(longTime, currentTimeMillis)
                // Passes 0 rather than a timestamp, so the callback receives 0 for this choice.
                onConfirm(0)
                this.dismiss()
            }
        }

    }

    private fun initPickers() {
        // Clearing first means a second call rebuilds the seven days instead of appending to the
        // old ones.
        dateCalendars.clear()
        // 从当前开始的7天
        val currentServerTime = ServerSync.currentServerTime()
        // 设置今天
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentServerTime
        // Index 0 keeps the full current server time, seconds included; getSelectedTime overwrites
        // hour, minute, second and millisecond later.
        dateCalendars.add(calendar)

        for (i in 1..6) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentServerTime
            // Calendar is lenient by default, so a day past the month end rolls over, e.g. January
            // 30 plus 2 gives February 1.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + i)
            dateCalendars.add(calendar)
        }
        //日期
        findViewById<WheelPicker>(R.id.date).apply {
            // Labels follow the order of dateCalendars, so one wheel position indexes both.
            setData(dateCalendars.map { "${TimeUtils.millis2String(it.timeInMillis, "yyyy-MM-dd")}           ${getWeekText(it.timeInMillis)}" })
        }
        //时
        val h = if (LanguageUtils.isChinese()) "时" else "H"
        val m = if (LanguageUtils.isChinese()) "分" else "M"
        findViewById<WheelPicker>(R.id.hour).apply {
            setData(hours.map { "$it $h" })
        }
        //分
        findViewById<WheelPicker>(R.id.mini).apply {
            setData(minutes.map { "$it $m" })
        }

        // The listeners only record positions; nothing is computed until confirm is pressed.
        findViewById<WheelPicker>(R.id.date).setOnItemSelectedListener { _, _, position ->
            selectedDateIndex = position
        }

        findViewById<WheelPicker>(R.id.hour).setOnItemSelectedListener { _, _, position ->
            selectedHourIndex = position
        }

        findViewById<WheelPicker>(R.id.mini).setOnItemSelectedListener { _, _, position ->
            selectedMinuteIndex = position
        }

        // 设置默认选择为当前时间
        var selectH = -1;
        for (i in 0 until hours.size) {
            // Because hours runs 0 to 23, each index equals its value, so this loop always finds
            // the current hour; the minute loop below works the same way.
            if (hours[i] == calendar[Calendar.HOUR_OF_DAY]) {
                selectH = i
                break
            }
        }
        if (selectH != -1) {
            // The field is assigned directly as well, so getSelectedTime matches the wheel even if
            // the user never scrolls it.
            findViewById<WheelPicker>(R.id.hour).setSelectedItemPosition(selectH, false)
            selectedHourIndex = selectH
        }

        var selectM = -1;
        for (i in 0 until minutes.size) {
            if (minutes[i] == calendar[Calendar.MINUTE]) {
                selectM = i
                break
            }
        }
        if (selectM != -1) {
            findViewById<WheelPicker>(R.id.mini).setSelectedItemPosition(selectM, false)
            selectedMinuteIndex = selectM
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_auto_res_time
    }

    fun getSelectedTime(): Long {
        // 获取选择的日  时  分
        val calendar = dateCalendars[selectedDateIndex]
        val hour = hours[selectedHourIndex]
        val minute = minutes[selectedMinuteIndex]
        // 设置为用户选择的时间
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = calendar.timeInMillis
        // For example, tomorrow captured at 14:37:12 with 9 and 5 picked yields tomorrow at
        // 09:05:00.000.
        calendar1.set(Calendar.HOUR_OF_DAY, hour)
        calendar1.set(Calendar.MINUTE, minute)
        calendar1.set(Calendar.SECOND, 0)
        calendar1.set(Calendar.MILLISECOND, 0)
        TimeUtils.date2String(calendar1.time)
        LogUtil.logDebug("==> SelectTime ${TimeUtils.date2String(calendar1.time)}")
        return calendar1.timeInMillis
    }

}
