/*
 * Error fallback that logs the throwable, then opens the conversation directly without any secret
 * check.
 */
package com.calnevio.base.utils

import com.calnevio.base.bean.Conversation
import com.calnevio.logger.LogUtil

private suspend inline fun gotoConversationRecordDetail2(conversation: Conversation, it: Throwable) {
    LogUtil.logException(it)
    ArouterUtils.openConversation(conversation)
}
