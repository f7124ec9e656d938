/*
 * Handles automatic login for the socket layer. getLoginPack hands over an empty login query.
 * sendPack ignores the pack it is given and instead calls GangHoodClient.login with the uid
 * auto-code login type. Success posts an UpdateChatReconnect event so chat screens can react, and
 * failure shows the server's error message as a toast.
 */
package com.fennenex.lib_ganghood.net

import com.calnevio.jh.PbjhUser
import com.calnevio.socket.direct.surface.NLoginLogicBase
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.event.UpdateChatReconnect
import com.fennenex.lib_ganghood.toast
import com.google.protobuf.MessageLite
import org.greenrobot.eventbus.EventBus

class LoginLogicImp : NLoginLogicBase() {

    override fun getLoginPack(): MessageLite {

        val requestBody = PbjhUser.UserLoginQuery.newBuilder().build()

        return requestBody
    }

    override fun sendPack(pack: MessageLite) {

        GangHoodClient.login(
                loginType = PbjhUser.UserLoginTypes.ULT_UidAutoCode,
                gangHoodInfo = if ((UserConfig.getUser() != null)) {
                    MessageTools.createRoleInfo()
                } else {
                    null
                },
                onSuccess = { code: Long, response: PbjhUser.UserLoginQueryResponse?, hasNext: Boolean, extra: Any? ->
                    EventBus.getDefault().post(UpdateChatReconnect())
                },
                onError = { errorCode: Long, errorMessage: String, extra: Any?, binary: ByteArray? ->
                    errorMessage.toast()
                })
    }
}
