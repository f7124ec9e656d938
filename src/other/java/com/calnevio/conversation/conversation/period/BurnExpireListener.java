/*
 * Callback taking a type code, a conversation id and a message id.
 */
package com.calnevio.conversation.conversation.period;

public interface BurnExpireListener {
    void onBurnExpire(final int type, final long conversationId, final long messageId);
}
