/*
 * Pairs a tip label with a group count, defaulting to empty and zero.
 */
package com.calnevio.conversation.ui.entity

data class GroupTipEntity(
    var tipName: String = "",
    var tipOfGroupNum: Long = 0L
)
