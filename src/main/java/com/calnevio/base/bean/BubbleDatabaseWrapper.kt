/*
 * Marks an entry as either a title or a bubble, with a changeable used flag.
 */
package com.calnevio.base.bean

import com.calnevio.base.database.entity.BubbleTable

data class BubbleDatabaseWrapper(
    val isTitle: Boolean,
    val title: String = "",
    val bubble: BubbleTable? = null,
    var isUsed: Boolean = false,
)
