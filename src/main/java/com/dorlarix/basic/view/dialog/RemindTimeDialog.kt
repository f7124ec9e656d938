/*
 * Bottom dialog for picking a reminder time from three wheel pickers: a date (today plus the next
 * six days), an hour and a minute. initViews fills the wheels through initPickers, and the wheel
 * listeners keep the chosen positions in three index fields. On OK, getSelectedTime combines those
 * indices into epoch milliseconds. A time earlier than the server clock only shows a toast; any
 * other time goes to onConfirm and closes the dialog. getSelectedTime relies on dateList, which is
 * empty until initPickers has run.
 */
package com.dorlarix.basic.view.dialog

import android.content.Context
import com.aigestudio.wheelpicker.WheelPicker
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.R
import com.dorlarix.basic.databinding.DialogRemindTaskTimeBinding
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.singleClick
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.utils.UiUtil
import java.util.Calendar

/**
 * 选择任务提醒时间
 */
class RemindTimeDialog(
    context: Context,
    private val onConfirm: (Long) -> Unit
) : BaseBottomDialog<DialogRemindTaskTimeBinding>(context) {

    /**
     * Filled only by initPickers; while it is empty, getSelectedTime would fail with an index
     * error.
     */
    private val dateList: MutableList<Calendar> = mutableListOf()
    private val hourList: List<Int> = (0..23).toList()
    private val minuteList: List<Int> = (0..59).toList()

    /**
     * Each index is a position in the matching list and wheel; the date index stays 0 (today)
     * until the date wheel is scrolled, because no default is set for it.
     */
    private var selectedDateIndex = 0
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0

    /**
     * 初始化WheelPicker数据
     */
    private fun initPickers() {
        // 生成日期数据（今天+后6天，共7天）
        dateList.clear()
        // One timestamp is read once and shared, so all seven dates come from the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val today = Calendar.getInstance().apply { timeInMillis = currentTimeMillis }
        dateList.add(today)
        for (i in 1..6) {
            val date = Calendar.getInstance().apply {
                timeInMillis = currentTimeMillis
                set(Calendar.DAY_OF_MONTH, get(Calendar.DAY_OF_MONTH) + i)
            }
            dateList.add(date)
        }
        // 创建日期显示数据
        val dateDisplayList = dateList.mapIndexed { index, calendar ->
            when (index) {
                // Relative labels appear only for Chinese and only at indices 0 to 2; index 0
                // shows just the "Today" text, and every other case shows MM-dd.
                0 -> if (
                    LanguageUtils.instance.isChinese(
                        appLang = SpHoldHelper.instance.tagLanguage
                    )
                ) {
                    UiUtil.instance.getString2(R.string.Today)
                } else {
                    TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                }

                1 -> if (
                    LanguageUtils.instance.isChinese(
                        appLang = SpHoldHelper.instance.tagLanguage
                    )
                ) {
                    "${TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")} " +
                            UiUtil.instance.getString2(R.string.str_tomorrow)
                } else {
                    TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                }

                2 -> if (
                    LanguageUtils.instance.isChinese(
                        appLang = SpHoldHelper.instance.tagLanguage
                    )
                ) {
                    "${TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")} " +
                            UiUtil.instance.getString2(R.string.str_after_tomorrow)
                } else {
                    TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
                }

                else -> TimeUtils.millis2String(calendar.timeInMillis, "MM-dd")
            }
        }
        binding.date.setData(dateDisplayList)
        val hLab = if (
            LanguageUtils.instance.isChinese(
                appLang = SpHoldHelper.instance.tagLanguage
            )
        ) {
            "时"
        } else {
            "H"
        }
        val mLab = if (
            LanguageUtils.instance.isChinese(
                appLang = SpHoldHelper.instance.tagLanguage
            )
        ) {
            "分"
        } else {
            "M"
        }
        // Labels are unpadded, such as "9 时" or "9 H", and their positions equal the hour and
        // minute values.
        binding.hour.setData(
            hourList.map {
                "$it $hLab"
            }
        )
        binding.mini.setData(
            minuteList.map {
                "$it $mLab"
            }
        )

        // 设置滚动监听
        binding.date.setOnItemSelectedListener { picker, data, position ->
            onDateWheelChanged(picker, data, position)
        }
        binding.hour.setOnItemSelectedListener { picker, data, position ->
            onHourWheelChanged(picker, data, position)
        }
        binding.mini.setOnItemSelectedListener { picker, data, position ->
            onMinuteWheelChanged(picker, data, position)
        }

        // 设置默认选中为当前时间
        val currentHour = today.get(Calendar.HOUR_OF_DAY)
        val currentMinute = today.get(Calendar.MINUTE)
        // The lists span 0 to 23 and 0 to 59, so any HOUR_OF_DAY or MINUTE value is found and both
        // guards pass.
        val hourIndex = hourList.indexOf(currentHour)
        val minuteIndex = minuteList.indexOf(currentMinute)
        if (hourIndex != -1) {
            binding.hour.setSelectedItemPosition(hourIndex, false)
            // The index is stored directly, so it matches the wheel without depending on the
            // listener.
            selectedHourIndex = hourIndex
        }
        if (minuteIndex != -1) {
            binding.mini.setSelectedItemPosition(minuteIndex, false)
            selectedMinuteIndex = minuteIndex
        }
    }

    /**
     * 获取当前选中的时间戳
     */
    fun getSelectedTime(): Long {
        // Takes only the year, month and day from the chosen entry, which avoids the time of day
        // left on it from initPickers.
        val calendar = dateList[selectedDateIndex]
        val hour = hourList[selectedHourIndex]
        val minute = minuteList[selectedMinuteIndex]

        val resultCalendar = Calendar.getInstance()
        resultCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
        resultCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
        resultCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
        resultCalendar.set(Calendar.HOUR_OF_DAY, hour)
        resultCalendar.set(Calendar.MINUTE, minute)
        // Seconds are forced to 0, so the result is at most the start of a minute; for example,
        // 03-05 with 9 and 30 gives 03-05 09:30:00.
        resultCalendar.set(Calendar.SECOND, 0)
        LogUtil.instance.logInfo("==> SelectTime ${TimeUtils.date2String(resultCalendar.time)}")
        return resultCalendar.timeInMillis
    }

    /**
     * Only the position is kept; picker and data are ignored.
     */
    private fun onDateWheelChanged(picker: WheelPicker, data: Any?, position: Int) {
        selectedDateIndex = position
    }

    private fun onHourWheelChanged(picker: WheelPicker, data: Any?, position: Int) {
        selectedHourIndex = position
    }

    private fun onMinuteWheelChanged(picker: WheelPicker, data: Any?, position: Int) {
        selectedMinuteIndex = position
    }

    override fun initViews() {
        initPickers()
        binding.btnOk.forbidAccessibility()
        binding.btnOk.singleClick {
            val selectedTime = getSelectedTime()
            // The check uses server time, not the device clock, and the comparison is strict. If
            // the server clock is close to the device clock and the user confirms the default at
            // 10:15:40, the result is 10:15:00, which is earlier, so the toast is shown.
            val nowTime = ServerSync.getServerTime()
            if (selectedTime < nowTime) {
                UiUtil.instance.showToast(R.string.time_is_over_now)
                return@singleClick
            }
            // The callback runs before dismiss, and only for an accepted time.
            onConfirm(selectedTime)
            dismiss()
        }
        binding.btnCancel.forbidAccessibility()
        binding.btnCancel.singleClick {
            dismiss()
        }
    }

    override fun createBinding(): DialogRemindTaskTimeBinding {
        return DialogRemindTaskTimeBinding.inflate(layoutInflater)
    }
}
