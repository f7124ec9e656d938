/*
 * Handles the reply to a settings update that switches a call from video to audio. A 200 response
 * disposes the video side through the module's RTC manager and then sends disposeVideo2Audio to
 * the module callback. Any other code shows a please-repeat toast prefixed with the code. A
 * transport error shows the same toast without a code.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.conversation.R
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMsg

class Video2AudioCallback(
    private val module: SingleCallModule
) : OnRequestCallback<PbMsg.MsgVoipUpdateSetsQueryResponse> {

    private fun video2AudioSuccess() {
        // If no peer connection helper exists, disposal is skipped, but the callback on the next
        // line still runs.
        module.getRtcManager().getPeerConnectionHelper()?.disposeVideo()
        module.getCallback()?.accept("disposeVideo2Audio")
    }

    private fun video2AudioFail(errorCode: Long) {
        val msg = UiUtil.instance.getString2(R.string.please_repeat)
        UiUtil.instance.showToast(errorCode.toString() + " " + msg)
    }

    override fun onError(
        errorCode: Long,
        msg: String,
        extData: Any?,
        abytes: ByteArray?
    ) {
        UiUtil.instance.showToastRes(R.string.please_repeat)
    }

    override fun onResponse(
        code: Long,
        data: PbMsg.MsgVoipUpdateSetsQueryResponse?,
        fromServer: Boolean,
        args: Any?
    ) {
        if (code == 200L) {
            video2AudioSuccess()
        } else {
            video2AudioFail(code)
        }
    }

}
