/*
 * Receives the server's reply to accepting an incoming call and reports the result to the module's
 * stateCallback as a string. Request errors and unsuccessful replies both report acceptCallFail.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.basic.constans.RTCConstants
import com.dorlarix.im.PbMsg

/**
 * 接听通话请求回调
 */
internal class AcceptCallCallback(
    private val module: SingleCallModule,
    private val info: PbMsg.MsgVoipInfo
) : OnRequestCallback<PbMsg.MsgVoipAcceptQueryResponse> {

    override fun onError(errorCode: Long, msg: String, sn: Any?, o: ByteArray?) {
        LogUtil.logError("this==     errorCode=$errorCode   msg=$msg")
        module.stateCallback?.accept("acceptCallFail")
    }

    override fun onResponse(
        code: Long,
        pb: PbMsg.MsgVoipAcceptQueryResponse?,
        isTimeout: Boolean,
        sn: Any?,
    ) {
        // Auth is applied from any reply that carries it, even a failed or timed-out one.
        pb?.auth?.let {
            RTCConstants.updateVoipInfo(RTCConstants.voipInfo, it)
        }
        val callid = info.callid
        if (code == 200L && !isTimeout) {
            // Schedules peer creation for this callid using the module's ICE servers and zero
            // delay.
            module.scheduleCreatePeerFor(callid, false, module.iceServers, 0L)
            module.stateCallback?.accept("acceptCallSuccess")
        } else {
            module.stateCallback?.accept("acceptCallFail")
        }
    }
}
