/*
 * Closes the group chat settings screen by finding it by class through AppManager, and does
 * nothing when no such screen is found.
 */
package com.calnevio.conversation.utils

import com.calnevio.base.AppManager
import com.calnevio.conversation.ui.group.ConversationGroupSettingActivity

/**
 * Held as a singleton object, so callers use its method without creating an instance.
 */
object ConversationManager {

    /**
     * 关闭群聊设置页面
     */
    fun finishGroupSettingActivity() {
        (AppManager.findActivity(ConversationGroupSettingActivity::class.java) as ConversationGroupSettingActivity?)?.finish()
    }
}
