/*
 * Holds a delay time with its notice text and a mutable selection flag.
 */
package com.calnevio.base.bean

data class LockDelayBean(
    val delayTime: Long,
    val noticeStr: String,
    var isSelected: Boolean
)
