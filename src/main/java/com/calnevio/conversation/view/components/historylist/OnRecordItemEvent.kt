package com.calnevio.conversation.view.components.historylist

/**
 * Events the chat-list adapters send to a row view without a full rebind.
 */
interface OnRecordItemEvent {
    /** The bound record's check state changed (adapter payload 16); the row redraws its checkbox. */
    fun onCheckedChanged()

    fun onPressStateChanged(pressed: Boolean) {}
}
