package com.fennenex.lib_ganghood.widget.decoration

/**
 * A tap on a group header: position is the group's first item, id the header's view id (0 when
 * the header itself was tapped).
 */
interface OnGroupClickListener {
    fun onGroupClick(position: Int, id: Int)
}
