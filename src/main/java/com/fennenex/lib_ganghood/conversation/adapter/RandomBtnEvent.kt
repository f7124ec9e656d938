/*
 * One random button event: two ids, a display name and a button type.
 */
package com.fennenex.lib_ganghood.conversation.adapter

data class RandomBtnEvent(
    val eventId: Int,
    val missId: Int,
    val eventName: String,
    val eventType: BtnTypeEvent
)
