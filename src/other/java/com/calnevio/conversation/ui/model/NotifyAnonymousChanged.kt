/*
 * Passes the value held in a LongRef to each listener registered for the group; a null listener
 * lookup notifies nobody.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.message.ConversationMessageProcessor
import kotlin.jvm.internal.Ref

internal suspend fun notifyAnonymousChanged(gid: Long, anony: Ref.LongRef) {
    val groupEventListeners =
        ConversationMessageProcessor.getInstance().getGroupEventListeners(gid)
    groupEventListeners?.forEach {
        it.onAnonymousChanged(anony.element)
    }
}
