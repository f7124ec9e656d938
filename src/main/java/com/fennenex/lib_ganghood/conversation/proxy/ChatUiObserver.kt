/*
 * Callbacks for chat screen events; every method has an empty default body, so implementers
 * override only the events they need.
 */
package com.fennenex.lib_ganghood.conversation.proxy

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent

interface ChatUiObserver {
    fun onReceiveMessage(msg: NMessageContent) {}

    fun onAtMessage(msg: NMessageContent) {}

    fun onNormalMessage(msg: NMessageContent) {}

    fun appendMessage(msg: NMessageContent) {}

    fun onMessageUpdated(msg: NMessageContent) {}

    fun onMessageRemoved(msg: NMessageContent) {}

    fun refresh() {}
}
