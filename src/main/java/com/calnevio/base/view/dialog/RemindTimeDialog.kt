/*
 * Shows a bottom dialog with three wheel pickers, for a day within the next week, an hour and a
 * minute, and passes the chosen moment in epoch milliseconds to onConfirm. doSomething builds the
 * wheels through setupPickers and wires the two buttons. The wheels' selection listeners write
 * dateIndex, hourIndex and minuteIndex, which getSelectedTime reads back against the calendars,
 * hours and minutes lists. setupPickers must run before getSelectedTime, because calendars is
 * empty until then.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.aigestudio.wheelpicker.WheelPicker
import com.calnevio.base.R
import com.dorlarix.basic.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.LanguageUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import java.util.ArrayList
import java.util.Calendar

class RemindTimeDialog(context: Context, private val onConfirm: (Long) -> Unit) : BaseBottomDialog(context) {
    /**
     * Holds seven Calendar instances with today first, in the same order as the date wheel's
     * labels, so a wheel position indexes straight into this list.
     */
    private val calendars = ArrayList<Calendar>()
    /**
     * Stays at 0 (today) unless the user scrolls the date wheel, because that wheel is never
     * preselected.
     */
    private var dateIndex = 0
    private val hours: List<Int> = (0..23).toList()
    private val minutes: List<Int> = (0..59).toList()
    private var hourIndex = 0
    private var minuteIndex = 0

    private fun setupPickers() {
        calendars.clear()
        val currentTimeMillis = System.currentTimeMillis()
        val today = Calendar.getInstance()
        today.timeInMillis = currentTimeMillis
        calendars.add(today)

        // Today plus the next six days
        (1..6).forEach { offset ->
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = currentTimeMillis
            // Adding to DAY_OF_MONTH past the month's end relies on Calendar's default lenient
            // mode rolling into the next month, e.g. January 30 plus 3 becomes February 2.
            calendar.set(
                Calendar.DAY_OF_MONTH,
                calendar.get(Calendar.DAY_OF_MONTH) + offset
            )
            calendars.add(calendar)
        }

        val dateLabels = calendars.mapIndexed { index, calendar ->
            when (index) {
                // Only Chinese locales get relative wording here and for the next two entries;
                // other locales see a plain month-day label for every day.
                0 -> {
                    if (LanguageUtils.isChinese()) {
                        UiUtil.getString2(R.string.Today)
                    } else {
                        TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                    }
                }
                1 -> {
                    if (LanguageUtils.isChinese()) {
                        TimeUtils.millis2String(calendar.timeInMillis, "MM-dd") + " " + UiUtil.getString2(R.string.str_tomorrow)
                    } else {
                        TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                    }
                }
                2 -> if (LanguageUtils.isChinese()) {
                    TimeUtils.millis2String(calendar.timeInMillis, "MM-dd") + " " + UiUtil.getString2(R.string.str_after_tomorrow)
                } else {
                    TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                }
                else -> TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
            }
        }

        findViewById<WheelPicker>(R.id.date).data = dateLabels

        val hourSymbol = if (LanguageUtils.isChinese()) "时" else "H"
        val minuteSymbol = if (LanguageUtils.isChinese()) "分" else "M"

        findViewById<WheelPicker>(R.id.hour).data = hours.map { "$it $hourSymbol" }
        findViewById<WheelPicker>(R.id.mini).data = minutes.map { "$it $minuteSymbol" }

        // Each listener only records the wheel position, and that position is later used as an
        // index into the matching list.
        findViewById<WheelPicker>(R.id.date).setOnItemSelectedListener { _, _, position ->
            dateIndex = position
        }
        findViewById<WheelPicker>(R.id.hour).setOnItemSelectedListener { _, _, position ->
            hourIndex = position
        }
        findViewById<WheelPicker>(R.id.mini).setOnItemSelectedListener { _, _, position ->
            minuteIndex = position
        }

        // Preselects the current hour and minute so that confirming without scrolling gives the
        // current minute. The lookups cannot miss because the lists cover every HOUR_OF_DAY and
        // MINUTE value. The index fields are set alongside so that getSelectedTime matches the
        // wheels.
        val currentHourIndex = hours.indexOfFirst { it == today.get(Calendar.HOUR_OF_DAY) }
        if (currentHourIndex != -1) {
            findViewById<WheelPicker>(R.id.hour).setSelectedItemPosition(currentHourIndex,false)
            hourIndex = currentHourIndex
        }

        val currentMinuteIndex = minutes.indexOfFirst { it == today.get(Calendar.MINUTE) }
        if (currentMinuteIndex != -1) {
            findViewById<WheelPicker>(R.id.mini).setSelectedItemPosition(currentMinuteIndex,false)
            minuteIndex = currentMinuteIndex
        }
    }

    override fun doSomething() {
        setupPickers()

        findViewById<AppCompatTextView>(R.id.btnOk).let { btnOk ->
            forbidAccessibility(btnOk)
            btnOk.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Debounce: a click counts only if more than 800 ms have passed since the last
                // recorded click on this view, or if the view is Checkable.
                if (currentTimeMillis - btnOk.getLastClickTime() > 800 || btnOk is Checkable) {
                    btnOk.setLastClickTime(currentTimeMillis)

                    val selectedTime = getSelectedTime()
                    // Choosing today with an hour and minute that have already passed shows a
                    // toast and keeps the dialog open, e.g. 09:00 picked at 14:37.
                    if (selectedTime < ServerSync.currentServerTime()) {
                        UiUtil.showToast(R.string.time_is_over_now)
                        return@setOnClickListener
                    }
                    onConfirm?.invoke(selectedTime)
                    dismiss()
                }
            }
        }

        findViewById<AppCompatTextView>(R.id.btnCancel).let { btnCancel ->
            forbidAccessibility(btnCancel)
            btnCancel.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - btnCancel.getLastClickTime() > 800 || btnCancel is Checkable) {
                    btnCancel.setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_remind_task_time

    fun getSelectedTime(): Long {
        val selectedCalendar = calendars[dateIndex]
        val selectedHour = hours[hourIndex]
        val selectedMinutes = minutes[minuteIndex]

        // Starts from the current instant and overwrites the date and time fields, e.g. wheel
        // positions 2, 9 and 0 chosen on the 5th give the 7th at 09:00:00.
        val chosenDate = Calendar.getInstance().apply {
            set(Calendar.YEAR, selectedCalendar.get(Calendar.YEAR))
            set(Calendar.MONTH, selectedCalendar.get(Calendar.MONTH))
            set(Calendar.DAY_OF_MONTH, selectedCalendar.get(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, selectedHour)
            set(Calendar.MINUTE, selectedMinutes)
            set(Calendar.SECOND, 0)
        }

        // Milliseconds are not set, so they carry over from the moment Calendar.getInstance was
        // called.
        LogUtil.logInfo("==> SelectTime ${TimeUtils.date2String(chosenDate.time)}")
        return chosenDate.timeInMillis
    }
}
