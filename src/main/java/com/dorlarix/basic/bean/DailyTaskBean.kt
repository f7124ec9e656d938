/*
 * Bundles one daily task entry with its counters, of which only totalSawTimes and
 * todaySurplusTimes can be reassigned.
 */
package com.dorlarix.basic.bean

import com.dorlarix.im.PbSignIn

data class DailyTaskBean(
    val task: PbSignIn.MomentDailyTaskEntry,
    val totalTimes: Int,
    var totalSawTimes: Int,
    var todaySurplusTimes: Int,
    val everyDayTimes: Int
)
