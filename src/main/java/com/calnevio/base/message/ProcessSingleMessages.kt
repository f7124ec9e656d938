/*
 * Passes readHash to onMessageDeleted on each UI listener for the conversation's generated id;
 * does nothing when there are none.
 */
package com.calnevio.base.message

import com.dorlarix.basic.utils.IdUtils

internal fun markConversationRead(conversationId: Long, readHash: Long) {
    ConversationMessageProcessor.getInstance().getUiListeners(IdUtils.generateId(conversationId))?.let { listeners ->
        for (listener in listeners) {
            listener.onMessageDeleted(readHash)
        }
    }
}
