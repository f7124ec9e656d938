/*
 * Immutable description of a chosen contact, whose equality compares all five fields.
 */
package com.calnevio.base.bean

data class SelectedUser(
    val type: Int,
    val id: Long,
    val nickname: String,
    val showName: String,
    val avatar: String
)
