package com.dorlarix.basic.bean

/**
 * 广场:对象tab
 */
data class NearbyTab(var labels: String = "",
                     var isChecked: Boolean = false)
