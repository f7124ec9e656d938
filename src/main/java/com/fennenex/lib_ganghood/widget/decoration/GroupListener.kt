package com.fennenex.lib_ganghood.widget.decoration

/**
 * Gives the group title of an item; items with the same title form one group.
 */
interface GroupListener {
    fun getGroupName(position: Int): String
}
