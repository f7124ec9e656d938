package com.dorlarix.basic.bean

import com.dorlarix.im.PbIssue

/**
 * @brief 群提问
 */
data class GroupQuestion(
    var isChecked: Boolean = false,
    val data:PbIssue.Option,
    val sign:String = ""
)
