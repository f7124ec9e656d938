/*
 * Receives auto-login results; onAutoLogin only tests whether the response is a user login query
 * response.
 */
package com.calnevio.base.imp.ncr

import com.calnevio.socket.client.surface.OnAutoLoginListener
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbUser

class NCRConversationAutoLoginListenerImpl: OnAutoLoginListener {
    override fun onAutoLogin(state: Int, code: Long, error: String?, response: MessageLite?) {
        val responseConverted = response is PbUser.UserLoginQueryResponse
    }
}
