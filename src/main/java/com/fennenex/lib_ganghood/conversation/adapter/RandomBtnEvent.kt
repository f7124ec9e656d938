package com.fennenex.lib_ganghood.conversation.adapter

/**
 * Plain value holder; equality and hashCode cover all four fields.
 */
data class RandomBtnEvent(
    val id: Int,
    val missId: Int,
    val name: String,
    val type: BtnTypeEvent
)
