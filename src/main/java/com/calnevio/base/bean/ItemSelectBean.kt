/*
 * Holds one selectable item with its id, text, answer and selection flag.
 */
package com.calnevio.base.bean

data class ItemSelectBean(
    val id: Long,
    val content: String,
    var answer: String = "",//答案
    var isSelected: Boolean = false,
)
