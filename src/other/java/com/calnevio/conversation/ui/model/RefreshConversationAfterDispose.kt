/*
 * Asks the shared conversation handler to update the conversation keyed by one fixed Qid, passing
 * true.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.base.message.Qid

private fun refreshConversationAfterDispose() {
    ConversationMessageProcessor.Companion.getInstance().getConversationHandler()
        .updateConversation(Qid(4, 6001L), true)
}
