/*
 * Lets the user pick a time slot from three wheels: a date (today plus six days), an hour and a
 * minute, all seeded from ServerSync's time. onLazyLoad fills the wheels and sets their defaults.
 * Each wheel's selection callback stores its position in a matching index field. getSelectedTime
 * turns the three indexes into epoch millis. It reads dayList, so populateWheels must have run
 * first; otherwise index 0 of the empty list throws.
 */
package com.dorlarix.basic.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import com.aigestudio.wheelpicker.WheelPicker
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.TimeUtils
import com.dorlarix.basic.databinding.FragmentAutomaticBinding
import com.dorlarix.basic.utils.LanguageUtils
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.basic.view.frag.LazyBaseFragment

import java.util.Calendar

class AutomaticFragment @JvmOverloads constructor(
    private val useCurrentHour: Boolean = true
) : LazyBaseFragment<FragmentAutomaticBinding>() {
    /**
     * Seven Calendars, each at the server's time of day and shifted by whole days.
     */
    private val dayList = ArrayList<Calendar>()

    //时间列表
    private val hourList: List<Int> = (0..23).toList()
    private val minuteList: List<Int> = (0..59).toList()
    /**
     * Positions in dayList, hourList and minuteList. They are set by the default selection and
     * then by the wheel callbacks.
     */
    private var selectedDayIndex = 0
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0


    private fun populateWheels() {
        // Clearing first keeps a second load from adding another week to the list.
        dayList.clear()
        val serverTime = ServerSync.getServerTime()
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(serverTime)
        dayList.add(calendar)
        for (i in 1..6) {
            val c = Calendar.getInstance()
            c.setTimeInMillis(serverTime)
            // Calendar is lenient by default, so going past the month's end rolls over; day 30
            // plus 3 in a 31-day month becomes the 2nd of the next month.
            c.set(Calendar.DATE, c[Calendar.DATE] + i)
            dayList.add(c)
        }


        //显示日期
        binding.date.data = dayList.map{
            // Each label is the date, four spaces, then the weekday name.
            TimeUtils.millis2String(it.timeInMillis, "yyyy-MM-dd")+"    "+getWeekText(it.timeInMillis)
        }
        binding.date.setOnItemSelectedListener { picker, data, position ->
            selectedDayIndex = position
        }

        // Chinese gets Chinese unit characters; every other language gets "H" and "M".
        val hourUnit = if(LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) { "点" }else{"H"}

        val minuteUnit = if(LanguageUtils.isChinese(SpHoldHelper.tagLanguage)) { "分" }else{"M"}

        //显示小时
        binding.hour.data = hourList.map{
            "${it} $hourUnit"
        }
        binding.hour.setOnItemSelectedListener { picker, data, position ->
            selectedHourIndex = position
        }

        //显示分钟
        binding.mini.data = minuteList.map{
            "${it} $minuteUnit"
        }
        binding.mini.setOnItemSelectedListener { picker, data, position ->
            selectedMinuteIndex = position
        }


        // The default comes from the server time, which is also the first entry in dayList.
        var hour = calendar[Calendar.HOUR_OF_DAY]
        // When the flag is false, the default hour is one ahead of server time.
        if (!useCurrentHour) {
            // At 23 this becomes hour 0 of the next day in the list.
            hour +=1
            if (hour > 23) {
                hour = 0
                // The date index is set along with the wheel, so getSelectedTime picks tomorrow
                // even if the user never scrolls.
                binding.date.setSelectedItemPosition(1, false)
                selectedDayIndex = 1
            }
        }
        //默认选中
        var defaultIndex = hourList.indexOfFirst { it == hour }
        if (defaultIndex != -1){
            binding.hour.setSelectedItemPosition(defaultIndex, false)
            selectedHourIndex = defaultIndex
        }

        // The minute is not moved with the hour; at 14:37 with useCurrentHour false, the default
        // is 15:37.
        defaultIndex = minuteList.indexOfFirst { it == calendar[Calendar.MINUTE] }
        if (defaultIndex != -1){
            binding.mini.setSelectedItemPosition(defaultIndex, false)
            selectedMinuteIndex = defaultIndex
        }
    }


    /**
     * The date fields come from the chosen day entry, with the chosen hour and minute put on top.
     */
    fun getSelectedTime(): Long {
        val day = dayList[selectedDayIndex]
        val hour = hourList[selectedHourIndex]
        val minute = minuteList[selectedMinuteIndex]
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(day.timeInMillis)
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // Seconds are zeroed, but milliseconds carried over from the server time stay.
        calendar.set(Calendar.SECOND,0)
        LogUtil.logVerbose("==> SelectTime ${TimeUtils.date2String(calendar.time)}")

        return calendar.timeInMillis
    }


    /**
     * Nothing to undo; the next lazy load rebuilds every wheel from scratch.
     */
    override fun onLazyReset() {
    }

    override fun onLazyLoad() {
        populateWheels()
    }

    interface OnDateSectionListener

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAutomaticBinding {
        // attachToRoot is false because the fragment attaches the returned view itself.
        return FragmentAutomaticBinding.inflate(inflater,container,false)
    }

    /**
     * The weekday name is Chinese or US English, following the stored language tag.
     */
    private fun getWeekText(target: Long): String {
        return if (LanguageUtils.isChinese(SpHoldHelper.tagLanguage)){
            TimeUtils.getChineseWeek(target)
        }else{
            TimeUtils.getUSWeek(target)
        }
    }

}
