/*
 * Hands one payload to each given UI listener's onMessagesAdded; a null list means no listener is
 * notified.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener

internal fun notifyBrRecallOpenListeners(
    listeners: List<ConversationUiListener>?,
    notifyPayload: MessagePayload,
) {
    listeners?.forEach { it.onMessagesAdded(notifyPayload) }
}
