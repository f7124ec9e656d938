package com.dorlarix.basic.bean.serialize

/**
 * 屏蔽接收列表item 基础数据
 */
open class DeleteItemBean(
    val uid: Long = 0,
    val headImg: String = "",
    val userName: String = "",
    val itemType: Int = 0
)
