/*
 * Describes one map point: its ID, its name (which defaults to "???"), the IDs of adjacent points,
 * its tile position and whether its icon shows.
 */
package com.fennenex.lib_ganghood.model

data class JhMapText(
    var Enter: String = "",
    var ID: String = "",
    var MapPiece: String = "",
    var Name: String = "???",
    var isRefreshMoster: String = "",
    var adjacency: List<String>? = null,
    var tile: JhMapTitle? = null,
    var showIcon: Boolean = false,
)
