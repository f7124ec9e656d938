/*
 * Wraps a PbIssue.Option with mutable checked state and a sign string.
 */
package com.calnevio.base.bean

import com.dorlarix.im.PbIssue

data class GroupQuestion(
    var isChecked: Boolean = false,
    var data: PbIssue.Option,
    var sign: String = ""
)
