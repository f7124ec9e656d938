package com.dorlarix.basic.bean

/**
 * Selectable item keyed by id, with a mutable answer and flag.
 */
data class ItemSelectBean(val id: Long, val content: String, var answer: String = "", var isSelected: Boolean = false)
