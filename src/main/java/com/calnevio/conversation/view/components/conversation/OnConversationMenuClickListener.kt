/*
 * Declares a single-method functional interface, so callers can supply it as a lambda taking an
 * Int id.
 */
package com.calnevio.conversation.view.components.conversation

fun interface OnConversationMenuClickListener {
    fun onMenuClick(id: Int)
}
