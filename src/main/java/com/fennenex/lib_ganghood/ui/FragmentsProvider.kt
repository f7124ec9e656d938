/*
 * Supplies the chat page's fragments in a fixed order: all, chat, fighting and system.
 */
package com.fennenex.lib_ganghood.ui

import com.fennenex.lib_ganghood.conversation.ui.JAllFragment
import com.fennenex.lib_ganghood.conversation.ui.JChatBaseFragment
import com.fennenex.lib_ganghood.conversation.ui.JChatFragment
import com.fennenex.lib_ganghood.conversation.ui.JFightingFragment
import com.fennenex.lib_ganghood.conversation.ui.JSystemFragment

/**
 * 聊天页面的Fragment列表
 */
internal object FragmentsProvider : Function0<List<JChatBaseFragment>> {
    /**
     * Each call builds four new fragment instances, so two calls never share objects. Callers that
     * index into the list depend on this order.
     */
    override fun invoke(): List<JChatBaseFragment> {
        //全部/普通/江湖事件/系统
        return listOf(
            JAllFragment(),
            JChatFragment(),
            JFightingFragment(),
            JSystemFragment()
        )
    }
}
