package com.calnevio.base.message

import com.calnevio.base.bean.MessagePayload
import com.calnevio.base.ifeatures.ConversationUiListener
import com.calnevio.base.ifeatures.IConversationProxy

/**
 * Callers pass only gid; missing listeners for the built key make this a no-op.
 */
internal fun NotifyMetaIgnorePost(
    proxy: IConversationProxy<ConversationUiListener>,
    gid: Long,
    payload: MessagePayload
) {
    // conversation key built from type 3 and the group id
    proxy.getUiListeners(Qid.CREATOR.buildKey(3, gid))?.forEach {
        it.onPayloadsSent(payload)
    }
}
