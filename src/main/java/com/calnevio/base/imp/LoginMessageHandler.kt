/*
 * When run as a login handler, resumes conversation message processing and returns false so later
 * handlers still run.
 */
package com.calnevio.base.imp

import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.socket.client.surface.LoginHandler
import com.google.protobuf.MessageLite

class LoginMessageHandler : LoginHandler {

    override fun handleLogin(response: MessageLite?, extra: Any?): Boolean {
        ConversationMessageProcessor.getInstance().onResume()
        return false
    }

}
