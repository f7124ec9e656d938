/*
 * Adds each received message to its list; for NMsgTypes.MAP messages it also flags older entries
 * as handled and redraws.
 */
package com.fennenex.lib_ganghood.conversation.ui

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.message.NMsgTypes

internal class JAllFragment : JChatBaseFragment() {

    override fun onReceiveMessage(msg: NMessageContent) {
        addMessage(msg)
        markHandledMessages(msg)
    }

    fun setupViews() {
    }

    // For message type 60003, marks every message except the last one as handled.
    private fun markHandledMessages(msg: NMessageContent) {
        if (msg.msgType == NMsgTypes.MAP) {
            mAdapter.data.forEachIndexed { index, any ->
                any as NMessageContent
                // Returning from the lambda skips only the final entry, like continue: with three
                // items, indices 0 and 1 are flagged and index 2 is left as it was.
                if (index == mAdapter.data.size - 1) return@forEachIndexed
                if (!any.isHandle) {
                    any.isHandle = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
