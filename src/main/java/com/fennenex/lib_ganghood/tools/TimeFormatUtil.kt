package com.fennenex.lib_ganghood.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtil {

    /**
     * Seconds as hours, minutes and seconds, leaving out leading zero units: 3725 gives
     * "1小时2分钟5秒", 65 gives "1分钟5秒".
     */
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return when {
            h > 0 -> "${h}小时${m}分钟${s}秒"
            m > 0 -> "${m}分钟${s}秒"
            else -> "${s}秒"
        }
    }

    /**
     * A message time: "HH:mm" today, "MM-dd HH:mm" earlier this year, otherwise "yyyy-MM-dd HH:mm".
     */
    fun formatRelativeTime(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val pattern = when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> "yyyy-MM-dd HH:mm"
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> "MM-dd HH:mm"
            else -> "HH:mm"
        }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))
    }
}
