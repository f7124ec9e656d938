/*
 * Shows the fighting tab by passing each onAtMessage message to addMessage.
 */
package com.fennenex.lib_ganghood.conversation.ui

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent

class JFightingFragment : JChatBaseFragment() {

    override fun initData() {

    }

    override fun onAtMessage(msg: NMessageContent) {
        addMessage(msg)
    }

}
