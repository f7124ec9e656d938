/*
 * Immutable reward row whose private constructor fields are exposed read-only as rank, title and
 * itemName.
 */
package com.fennenex.lib_ganghood.ui

data class ChatRoomRewardsBean(
    private val id: Int,
    private val name: String,
    private val value: String = ""
) {
    val rank: Int
        get() = id
    val title: String
        get() = name

    val itemName: String
        get() = value

}
