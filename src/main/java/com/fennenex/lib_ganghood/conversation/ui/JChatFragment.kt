/*
 * Shows the chat tab by passing each onNormalMessage message to addMessage.
 */
package com.fennenex.lib_ganghood.conversation.ui

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent

class JChatFragment: JChatBaseFragment() {

    override fun initData() {

    }

    override fun onNormalMessage(msg: NMessageContent) {
        addMessage(msg)
    }

}
