/*
 * Shows the system tab from onMessageUpdated messages. When a MAP message arrives, earlier entries
 * are marked handled.
 */
package com.fennenex.lib_ganghood.conversation.ui

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent
import com.fennenex.lib_ganghood.conversation.message.NMsgTypes

class JSystemFragment : JChatBaseFragment() {

    override fun initData() {

    }

    override fun onMessageUpdated(msg: NMessageContent) {
        addMessage(msg)
        markSystemMessagesHandled(msg)
    }

    /**
     * Every item except the last one in the sorted list is marked handled. Example: with three
     * items, indices 0 and 1 change and index 2 stays as it is.
     */
    private fun markSystemMessagesHandled(msg: NMessageContent) {
        if (msg.msgType == NMsgTypes.MAP) {
            mAdapter.data.forEachIndexed { index, item ->
                if (index != mAdapter.data.size - 1 && !item.isHandle) {
                    item.isHandle = true
                }
            }
            mAdapter.notifyDataSetChanged()
        }
    }
}
