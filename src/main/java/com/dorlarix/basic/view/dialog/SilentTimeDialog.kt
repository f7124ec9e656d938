/*
 * Lets the user pick a start and end time of day on four wheel pickers, hours 0 to 23 and minutes
 * 0 to 59, with unit labels in Chinese or English depending on the stored language tag.
 * setupPickers fills the wheels, wires listeners that record each selected position, and
 * preselects the current hour and minute on both start and end. Confirming converts the two
 * selections to minutes since midnight, passes them to onConfirm, then dismisses.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import com.dorlarix.basic.databinding.DialogGroupSilentTimeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import java.util.Calendar

/**
 * 禁言分钟对话框
 */
class SilentTimeDialog(
    context: Context,
    private val onConfirm: (Long, Long)->Unit,

) : BaseBottomDialog<DialogGroupSilentTimeBinding>(context) {
    /**
     * Cleared and refilled with one Calendar for the current time on each setup.
     */
    private val calendars :MutableList<Calendar> = ArrayList()
    private val hours = (0..23).toList()
    private val minutes = (0..59).toList()
    /**
     * Positions chosen on the wheels; because both lists start at 0, a position equals its hour or
     * minute value.
     */
    private var startHourIndex = 0
    private var startMinuteIndex = 0
    private var endHourIndex = 0
    private var endMinuteIndex = 0
    // 滚动选择器初始化
    private fun setupPickers() {
        calendars.clear()
        val currentTimestamp = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTimestamp
        calendars.add(calendar)
        val hourUnit = if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage))"时" else "H"
        val minuteUnit = if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage))"分" else "M"

        binding.hourStart.setData(hours.map { "$it $hourUnit" })
        binding.hourEnd.setData(hours.map { "$it $hourUnit" })
        binding.miniStart.setData(minutes.map { "$it $minuteUnit" })
        binding.miniEnd.setData(minutes.map { "$it $minuteUnit" })
        // 添加选择监听
        binding.hourStart.setOnItemSelectedListener { _, _, position ->
            startHourIndex = position
        }
        binding.hourEnd.setOnItemSelectedListener { _, _, position ->
            endHourIndex = position
        }
        binding.miniStart.setOnItemSelectedListener { _, _, position ->
            startMinuteIndex = position
        }
        binding.miniEnd.setOnItemSelectedListener { _, _, position ->
            endMinuteIndex = position
        }
        // 查找当前小时的索引并自动选中
        val currentHourIndex = hours.indexOfFirst { it == calendar.get(Calendar.HOUR_OF_DAY) }
        // Both start and end get the current time, so confirming without scrolling yields equal
        // start and end values.
        if (currentHourIndex != -1) {
            binding.hourStart.setSelectedItemPosition(currentHourIndex, false)
            binding.hourEnd.setSelectedItemPosition(currentHourIndex, false)
            startHourIndex = currentHourIndex
            endHourIndex = currentHourIndex
        }
        // 查找当前分钟的索引并自动选中
        val currentMinuteIndex = minutes.indexOfFirst { it == calendar.get(Calendar.MINUTE) }
        if (currentMinuteIndex != -1) {
            binding.miniStart.setSelectedItemPosition(currentMinuteIndex, false)
            binding.miniEnd.setSelectedItemPosition(currentMinuteIndex, false)
            startMinuteIndex = currentMinuteIndex
            endMinuteIndex = currentMinuteIndex
        }
    }
    override fun createBinding(): DialogGroupSilentTimeBinding {
        return DialogGroupSilentTimeBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        setupPickers()
        binding.btnOk.forbidAccessibility()
        binding.btnOk.singleClick {
            // Minutes since midnight: 13:05 gives 13*60 + 5 = 785, and the Long multiplier makes
            // the result a Long; an end earlier than the start is passed on unchanged.
            val startTime  = hours[startHourIndex]*60L + minutes[startMinuteIndex]
            val endTime  = hours[endHourIndex]*60L + minutes[endMinuteIndex]
            onConfirm(startTime, endTime)
            dismiss()
        }
        binding.btnCancel.forbidAccessibility()
        binding.btnCancel.singleClick {
            dismiss()
        }
    }
}
