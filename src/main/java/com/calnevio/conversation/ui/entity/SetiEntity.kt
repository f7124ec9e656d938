package com.calnevio.conversation.ui.entity

// 设置的细节页面
data class SetiEntity(
    val type: Int = 0,
    val hintStr: String = "", // 提示信息
    val ifOff: Boolean = false, // 开关标记
    val seti: Long = 0L,
)
