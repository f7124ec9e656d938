/*
 * Wraps an optional bubble row with a title flag and text, plus a mutable used flag.
 */
package com.calnevio.base.bean.serialize

import com.calnevio.base.database.entity.BubbleTable

data class BubbleDatabaseWrapper(
    val isTitle: Boolean,
    val title: String = "",
    val bubble: BubbleTable? = null,
    var isUsed: Boolean = false
)
