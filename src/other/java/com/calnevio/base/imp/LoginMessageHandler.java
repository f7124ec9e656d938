/*
 * Login handler that returns false for every call and ignores both arguments. It asks the
 * conversation processor for its group mode but discards the answer.
 */
package com.calnevio.base.imp;

import com.calnevio.base.message.ConversationMessageProcessor;
import com.calnevio.socket.client.surface.LoginHandler;
import com.google.protobuf.MessageLite;

import org.jetbrains.annotations.Nullable;

public final class LoginMessageHandler implements LoginHandler {

    @Override
    public boolean handleLogin(@Nullable MessageLite messageLite, @Nullable Object originRequest) {

        boolean result = false;
        ConversationMessageProcessor.Companion.getInstance().isGroupMode();
        return result;
    }
}
