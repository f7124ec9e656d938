/*
 * Passes auto-login results to UserHelper's login error handling when the response is a user login
 * query.
 */
package com.calnevio.base.message

import com.calnevio.base.utils.UserHelper
import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbUser

class ConversationAutoLoginListenerImpl : OnAutoLoginListener {
    override fun onAutoLogin(state: Int, code: Long, error: String?, response: MessageLite?) {
        // Null or other response types return here, and state and error are never read.
        if (response !is PbUser.UserLoginQueryResponse) return
        UserHelper.handleLoginError(code, response, null)
    }
}
