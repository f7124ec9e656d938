/*
 * Lets the user pick a future time in a bottom dialog with three wheels (seven dates, hour,
 * minute) and passes the chosen epoch milliseconds to onConfirm. initViews calls initPickers,
 * which fills the wheels from the server clock plus one minute and presets them. Selection
 * listeners keep three index fields in step with the wheels, and getSelectedTime combines them on
 * confirm. A result earlier than the server time shows a toast and keeps the dialog open.
 */
package com.calnevio.conversation.ui.dialog

import android.content.Context
import com.calnevio.conversation.R
import com.calnevio.conversation.databinding.DialogVoteTimeChooseBinding
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.basic.view.dialog.BaseBottomDialog
import java.util.Calendar

class VoteTimeChooseDialog(
    context: Context,
    private val onConfirm: (Long) -> Unit
) : BaseBottomDialog<DialogVoteTimeChooseBinding>(context) {

    /**
     * These are indices into dateList, hourList and minuteList. Only the selection listeners and
     * the presets in initPickers change them.
     */
    private var selectedDateIndex = 0
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0

    private val dateList = mutableListOf<Calendar>()
    private val hourList = (0..23).toMutableList()
    private val minuteList = (0..59).toMutableList()

    private fun initPickers() {
        dateList.clear()
        // 加一分钟的偏移量
        val start = ServerSync.getServerTime() + 60*1000L
        val startCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = start
        dateList.add(startCalendar)
        // Adds six more days, each keeping start's hour and minute. Calendar rolls an overflowing
        // DATE into the next month, so Jan 30 plus 2 becomes Feb 1.
        for (i in 1 until 7) {
            val nextCalendar = Calendar.getInstance()
            nextCalendar.timeInMillis = start
            nextCalendar.set(Calendar.DATE, nextCalendar.get(Calendar.DATE) + i)
            dateList.add(nextCalendar)
        }
        binding.date.data = dateList.map { TimeUtils.millis2String(it.timeInMillis, "yyyy-MM-dd") }
        val timeEnd = if (LanguageUtils.isChinese(SpHoldHelper.getTagLanguage())) "时" else "H"
        val minutEnd = if (LanguageUtils.isChinese(SpHoldHelper.getTagLanguage())) "分" else "M"
        binding.hour.data = hourList.map { "$it $timeEnd" }
        binding.mini.data = minuteList.map { "$it $minutEnd" }
        binding.date.setOnItemSelectedListener { view, data, position ->
            selectedDateIndex = position
        }
        binding.hour.setOnItemSelectedListener { view, data, position ->
            selectedHourIndex = position
        }
        binding.mini.setOnItemSelectedListener { view, data, position ->
            selectedMinuteIndex = position
        }


        // The date defaults to index 1, the day after start, while the hour and minute come from
        // start. With start at 14:05, the default is tomorrow at 14:05. Each index field is
        // assigned directly as well as the wheel position.
        binding.date.setSelectedItemPosition(1, false)  // 第二天
        selectedDateIndex = 1
        val currentHour = startCalendar.get(Calendar.HOUR_OF_DAY)
        // hourList holds 0..23 in order, so the index equals the hour. For a valid HOUR_OF_DAY
        // this never returns -1.
        val hourIndex = hourList.indexOfFirst { it == currentHour }
        if (hourIndex != -1) {
            binding.hour.setSelectedItemPosition(hourIndex, false)
            selectedHourIndex = hourIndex
        }

        val currentMinute = startCalendar.get(Calendar.MINUTE)
        val minuteIndex = minuteList.indexOfFirst { it == currentMinute }
        if (minuteIndex != -1) {
            binding.mini.setSelectedItemPosition(minuteIndex, false)
            selectedMinuteIndex = minuteIndex
        }
    }

    override fun initViews() {
        initPickers()
        binding.sure.forbidAccessibility().singleClick {
            val selectTime = getSelectedTime()
            // The check uses the server time at the moment of the click. A pick made just before
            // midnight on today's date can therefore already be past.
            if (selectTime < ServerSync.getServerTime()) {
                UiUtil.showToast(R.string.time_is_over_now)
            } else {
                onConfirm(selectTime)
                dismiss()
            }
        }
        binding.cancel.forbidAccessibility().singleClick {
            dismiss()
        }
    }


    /**
     * Copies the chosen day's calendar and overwrites only the hour and minute, so seconds and
     * milliseconds carry over from the start time. For example, index 2 at 09:30 gives two days
     * after start at 09:30.
     */
    fun getSelectedTime(): Long {
        val date = dateList[selectedDateIndex]
        val hour = hourList[selectedHourIndex]
        val minute = minuteList[selectedMinuteIndex]

        val result = Calendar.getInstance().apply {
            timeInMillis = date.timeInMillis
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        TimeUtils.date2String(result.time)
        LogUtil.logVerbose("==> SelectTime ${TimeUtils.date2String(result.time)}")
        return result.timeInMillis
    }

    

    override fun createBinding(): DialogVoteTimeChooseBinding {
        return DialogVoteTimeChooseBinding.inflate(layoutInflater)
    }
}
