/*
 * Tells record observers that the chat built from type and id changed, passing the negation of the
 * result's Boolean as the flag.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.FriendsHelper
import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy
import com.dorlarix.basic.utils.Qid

internal suspend fun notifyBrRecallDisplay(
    iProxy: IConversationProxy<ConversationUiListener>,
    type: Int,
    id: Long,
    result: Triple<MessagePayload, Long, Boolean>
) {
    FriendsHelper.notifyRecordObservers(Qid(type, id), !result.third)
}
