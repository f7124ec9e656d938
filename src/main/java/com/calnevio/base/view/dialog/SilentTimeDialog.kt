/*
 * Shows a bottom dialog with four wheel pickers, one hour and one minute wheel each for a start
 * time and an end time, and reports both times as minutes since midnight. initPickers fills the
 * wheels with labelled values and preselects the current time on all four. It also wires each
 * wheel to a handler that stores the chosen position in one of four index fields. OK reads those
 * fields, converts them into two minute counts, passes them to onConfirm and dismisses; Cancel
 * only dismisses. Both buttons use the same 800 ms click guard.
 */
package com.calnevio.base.view.dialog

import android.content.Context
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import com.aigestudio.wheelpicker.WheelPicker
import com.calnevio.base.R
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.LanguageUtils
import java.util.Calendar

class SilentTimeDialog(
    context: Context,
    private val onConfirm: (startDuration: Long, endDuration: Long) -> Unit
) : BaseBottomDialog(context) {
    override fun getLayoutId(): Int = R.layout.dialog_group_silent_time
    /**
     * Positions currently chosen on the four wheels, used as indexes into hours and minutes. They
     * stay 0 until initPickers sets them to the current time.
     */
    private var hourStartIndex = 0
    private var miniStartIndex = 0
    private var hourEndIndex = 0
    private var miniEndIndex = 0
    private val calendars = mutableListOf<Calendar>()
    /**
     * Both lists start at 0, so a position equals its value; position 9 in hours is 9.
     */
    private val hours = (0..23).toList()
    private val minutes = (0..59).toList()

    override fun doSomething() {
        initPickers()
        findViewById<AppCompatTextView>(R.id.btnOk).apply {
            forbidAccessibility()
            setOnClickListener {
                // Ignore repeated clicks within 800 ms
                val currentTimeMillis = System.currentTimeMillis()
                // The click only acts when more than 800 ms have passed since the time stored by
                // setLastClickTime on this view, or when the view is Checkable. Storing the new
                // time first is what blocks a second fast tap.
                if (currentTimeMillis - getLastClickTime() > 800 || it is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    // Minutes since midnight: a start of 08:30 gives 8 * 60 + 30 = 510, and an end
                    // of 22:15 gives 22 * 60 + 15 = 1335.
                    val startDuration = (hours[hourStartIndex] * 60 + minutes[miniStartIndex]).toLong()
                    val endDuration = (hours[hourEndIndex] * 60 + minutes[miniEndIndex]).toLong()
                    onConfirm(startDuration, endDuration)
                    dismiss()
                }
            }
        }
        findViewById<AppCompatTextView>(R.id.btnCancel).apply {
            forbidAccessibility()
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - getLastClickTime() > 800 || it is Checkable) {
                    setLastClickTime(currentTimeMillis)
                    dismiss()
                }
            }
        }
    }

    private fun initPickers() {
        calendars.clear()
        val nowMillis = System.currentTimeMillis()
        val nowCalendar = Calendar.getInstance().apply {
            timeInMillis = nowMillis
        }
        calendars.add(nowCalendar)

        // Unit suffix added to every wheel label and chosen by the app language; outside Chinese,
        // hour 7 reads as "7 H".
        val hourText = if (LanguageUtils.isChinese()) "时" else "H"
        val minuteText = if (LanguageUtils.isChinese()) "分" else "M"

        findViewById<WheelPicker>(R.id.hourStart).data = hours.map { "$it $hourText" }
        findViewById<WheelPicker>(R.id.hourEnd).data = hours.map { "$it $hourText" }
        findViewById<WheelPicker>(R.id.miniStart).data = minutes.map { "$it $minuteText" }
        findViewById<WheelPicker>(R.id.miniEnd).data = minutes.map { "$it $minuteText" }

        findViewById<WheelPicker>(R.id.hourStart).setOnItemSelectedListener { wheelPicker, _, p ->
            onHourStartSelected(wheelPicker, p)
        }

        findViewById<WheelPicker>(R.id.hourEnd).setOnItemSelectedListener { wheelPicker, _, p ->
            onHourEndSelected(wheelPicker, p)
        }

        findViewById<WheelPicker>(R.id.miniStart).setOnItemSelectedListener { wheelPicker, _, p ->
            onMiniStartSelected(wheelPicker, p)
        }

        findViewById<WheelPicker>(R.id.miniEnd).setOnItemSelectedListener { wheelPicker, _, p ->
            onMiniEndSelected(wheelPicker, p)
        }

        // Preselects the current hour on both hour wheels, and HOUR_OF_DAY runs 0 to 23. The index
        // fields are set directly too, so pressing OK without scrolling returns the current time
        // as both start and end.
        hours.indexOfFirst { hour ->
            hour == nowCalendar.get(Calendar.HOUR_OF_DAY)
        }.let { hourIndex ->
            if (hourIndex != -1) {
                findViewById<WheelPicker>(R.id.hourStart).setSelectedItemPosition(hourIndex, false)
                findViewById<WheelPicker>(R.id.hourEnd).setSelectedItemPosition(hourIndex, false)
                hourStartIndex = hourIndex
                hourEndIndex = hourIndex
            }
        }

        // Same preselection for the minute wheels, using the current MINUTE value of 0 to 59.
        minutes.indexOfFirst { minute ->
            minute == nowCalendar.get(Calendar.MINUTE)
        }.let { minuteIndex ->
            if (minuteIndex != -1) {
                findViewById<WheelPicker>(R.id.miniStart).setSelectedItemPosition(minuteIndex, false)
                findViewById<WheelPicker>(R.id.miniEnd).setSelectedItemPosition(minuteIndex, false)
                miniStartIndex = minuteIndex
                miniEndIndex = minuteIndex
            }
        }
    }

    private fun onHourStartSelected(wheelPicker: WheelPicker, position: Int) {
        hourStartIndex = position
    }

    private fun onHourEndSelected(wheelPicker: WheelPicker, position: Int) {
        hourEndIndex = position
    }

    private fun onMiniStartSelected(wheelPicker: WheelPicker, p: Int) {
        miniStartIndex = p
    }

    private fun onMiniEndSelected(wheelPicker: WheelPicker, p: Int) {
        miniEndIndex = p
    }
}
