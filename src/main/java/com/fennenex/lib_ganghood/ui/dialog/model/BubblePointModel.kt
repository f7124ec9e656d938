/*
 * Holds a named point with detail text and a selection flag that can be changed in place.
 */
package com.fennenex.lib_ganghood.ui.dialog.model

data class BubblePointModel(
    val name: String,
    val detail: String,
    var isSelect: Boolean = false,
)
