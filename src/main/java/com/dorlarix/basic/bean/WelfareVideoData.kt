/*
 * Immutable record of a type string with day and score tag values.
 */
package com.dorlarix.basic.bean

data class WelfareVideoData(
    val type: String = "",
    val tagDay: Int = 0,
    val tagScore: Int = 0
)
