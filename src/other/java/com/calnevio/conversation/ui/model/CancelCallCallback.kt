/*
 * Handles the reply to hanging up on the other side. Whether the request errors or gets a
 * response, whatever its code or timeout, it closes the peer and reports cancelCallSuccess.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.im.PbMsg

/**
 * 挂断对方回调
 */
internal class CancelCallCallback(private val module: SingleCallModule) : OnRequestCallback<PbMsg.MsgVoipCancelCallQueryResponse> {

    override fun onError(errorCode: Long, msg: String, sn: Any?, o: ByteArray?) {
        LogUtil.logError("this==      挂断失败 errorCode=$errorCode   msg=$msg")
        module.closePeer()
        module.stateCallback?.accept("cancelCallSuccess")
    }

    override fun onResponse(code: Long, pb: PbMsg.MsgVoipCancelCallQueryResponse?, isTimeout: Boolean, sn: Any?) {
        module.closePeer()
        module.stateCallback?.accept("cancelCallSuccess")
    }
}
