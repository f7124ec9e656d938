/*
 * Logs the outcome of a call acknowledgement under the SingleCallVM tag. An error logs its message
 * as a failed server notification. Any response, whatever its code, is logged as a success.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.socket.client.surface.OnRequestCallback
import com.orhanobut.logger.Logger
import com.dorlarix.im.PbMsg

class ResponseCallCallback : OnRequestCallback<PbMsg.MsgVoipAckQueryResponse> {
    override fun onError(errorCode: Long, msg: String, extData: Any?, responseBytes: ByteArray?) {
        Logger.d("SingleCallVM").f(" b 通知服务器失败$msg")
    }

    override fun onResponse(code: Long, data: PbMsg.MsgVoipAckQueryResponse?, fromServer: Boolean, args: Any?) {
        Logger.d("SingleCallVM").b(" b 通知服务器成功")
    }

}
