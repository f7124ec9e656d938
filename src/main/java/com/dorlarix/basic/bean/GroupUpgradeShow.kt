package com.dorlarix.basic.bean

/**
 * @brief 群升级 展示
 */
data class GroupUpgradeShow(
    val cap: Int,
    val netCap: Int,
    val hint: String,
    val grade: Int
)
