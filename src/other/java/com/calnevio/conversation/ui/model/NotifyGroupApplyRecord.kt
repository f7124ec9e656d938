/*
 * Notifies ConversationMessageProcessor's record observable with Qid(4, 6001L) and true.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.message.ConversationMessageProcessor
import com.dorlarix.basic.utils.Qid

internal suspend fun GroupMembersViewModel.notifyGroupApplyRecord() {
    ConversationMessageProcessor.instance.recordObservable.notifyObservers(Qid(4, 6001L), true)
}
