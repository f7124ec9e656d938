package com.calnevio.base.bean.serialize

/**
 * tab 标签数据
 */
data class NbTabsBean(
    val labels: List<String>
)
