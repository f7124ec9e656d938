/*
 * Display values for an upgrade: two caps, hint text and a required grade.
 */
package com.calnevio.base.bean

data class GroupUpgradeShow(
    var cap: Int = 0,
    var netCap: Int = 0,
    var hint: String = "",
    var grade: Int,
)
