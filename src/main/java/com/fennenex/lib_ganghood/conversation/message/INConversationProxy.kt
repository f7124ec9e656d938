/*
 * Facade over the conversation layer: outgoing sends, lookup of UI observers per qid, paired
 * bind/unbind and register/unregister hooks for incoming traffic, and reset.
 */
package com.fennenex.lib_ganghood.conversation.message

import com.fennenex.lib_ganghood.conversation.bean.NSendExtra
import com.fennenex.lib_ganghood.conversation.proxy.ChatUiObserver

interface INConversationProxy {

    fun sendMessage(bundle:NSendExtra, serverMid:ByteArray? = null)
    fun getUiObservers(qid: Long): List<ChatUiObserver>?
    fun isEmpty(): Boolean
    fun unbindDelegate()
    fun bindDelegate()
    fun unregister()
    fun register()
    fun reset()
}
