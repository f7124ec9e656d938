/*
 * Error path for opening a conversation: it logs the throwable, then still opens the conversation
 * directly, with no secret check.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.logger.LogUtil

internal suspend fun gotoConversationRecordDetailError(it: Throwable, conversation: Conversation) {
    LogUtil.instance.e(it)
    ArouterUtils.instance.openConversation(conversation)
}
