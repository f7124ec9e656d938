/*
 * Handles the reply to refusing an incoming call. Only a code 200 response reports refuseSuccess
 * to the module's stateCallback, while request errors and any other code report
 * onPeerConnectionError.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.im.PbMsg

/**
 * 拒绝对方回调
 */
internal class RefuseCallCallback(private val module: SingleCallModule) : OnRequestCallback<PbMsg.MsgVoipAcceptQueryResponse> {

    override fun onError(errorCode: Long, msg: String, sn: Any?, o: ByteArray?) {
        LogUtil.logError("this==     errorCode=$errorCode   msg=$msg")
        module.stateCallback?.accept("onPeerConnectionError")
    }

    override fun onResponse(code: Long, pb: PbMsg.MsgVoipAcceptQueryResponse?, isTimeout: Boolean, sn: Any?) {
        // The timeout flag is not checked here, unlike the accept path.
        if (code == 200L) {
            module.stateCallback?.accept("refuseSuccess")

        } else {
            module.stateCallback?.accept("onPeerConnectionError")
        }
    }
}
