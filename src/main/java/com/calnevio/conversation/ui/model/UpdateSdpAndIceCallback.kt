/*
 * Logs the outcome of an update-SDP request. It holds the Ref itself rather than its value, so
 * each log line names whatever logStr.element holds when the callback fires.
 */
package com.calnevio.conversation.ui.model

import android.util.Log
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.im.PbMsg
import kotlin.jvm.internal.Ref

class UpdateSdpAndIceCallback(
    private val logStr: Ref.ObjectRef<String>
) : OnRequestCallback<PbMsg.MsgVoipUpdateSdpQueryResponse> {
    /**
     * Transport failures go to the Android log, while the response path below uses LogUtil.
     */
    override fun onError(errorCode: Long, msg: String, extData: Any?, abytes: ByteArray?) {

        Log.e(
            "SingleCallVM",
            "上传" + logStr.element.toString() + "失败  errorCode=" + errorCode + "  msg=" + msg
        )
    }

    override fun onResponse(
        code: Long,
        data: PbMsg.MsgVoipUpdateSdpQueryResponse?,
        fromServer: Boolean,
        args: Any?
    ) {
        // Only code 200 counts as success; any other code, such as 500, is logged as a failure
        // together with that code.
        if (code == 200L) {
            LogUtil.instance.logError("this==    上传" + logStr.element.toString() + "成功")
        } else {
            LogUtil.instance.logError("this==    上传" + logStr.element.toString() + "失败  errorCode=" + code)
        }
    }

}
