/*
 * Adds each message passed to appendMessage, and on load runs the base loading before
 * viewModel.loadMessages.
 */
package com.fennenex.lib_ganghood.conversation.ui

import com.fennenex.lib_ganghood.conversation.bean.NMessageContent

internal class JAtFragment : JChatBaseFragment() {
    override fun appendMessage(msg: NMessageContent) {
        addMessage(msg)
    }

    override fun loadData() {
        super.loadData()
        viewModel.loadMessages()
    }

    override fun setupViews() {
    }
}
