/*
 * Handles the reply to a call request. A transport error is turned into UI feedback, clears the
 * module's requesting flag and is then logged. A response is only logged as success, whatever its
 * code.
 */
package com.calnevio.conversation.ui.model

import com.calnevio.base.utils.SimpleUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.OnRequestCallback
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbMsg

class RequestCallCallback(
    private val module: SingleCallModule
) : OnRequestCallback<PbMsg.MsgVoipQueryResponse> {
    override fun onError(errorCode: Long, msg: String, extData: Any?, responseBytes: ByteArray?) {
        // toInt keeps only the low 32 bits of the code; codes in Int range, such as 421, pass
        // through unchanged.
        onFailHandle(errorCode.toInt(), msg)
        // Only this error path resets requesting; onResponse leaves it unchanged.
        module.requesting = false
        requestCallFail(msg, errorCode)
    }

    private fun handleError(errorCode: Int, msg: String): String {
        return SimpleUtils.getErrorMessage(errorCode, msg)
    }

    /**
     * Codes 421 and 403 reach stateCallback as named states, with no toast. Every other code shows
     * a toast with the text that SimpleUtils.getErrorMessage returns for it.
     */
    private fun onFailHandle(errorCode: Int, msg: String) {
        when (errorCode) {
            // the caller is on the other side's blacklist
            421 -> {
                module.stateCallback?.accept("selfInBlackList")
            }
            // the other side is not a friend
            403 -> {
                module.stateCallback?.accept("oppositeNotFriend")
            }
            else -> {
                UiUtil.instance.showToast(handleError(errorCode, msg))
            }
        }
    }

    private fun requestCallFail(
        msg: String?,
        err: Long
    ) {
        LogUtil.instance.logError("this==     requestCall fail msg=$msg code=$err")
    }

    override fun onResponse(
        code: Long,
        data: PbMsg.MsgVoipQueryResponse?,
        fromServer: Boolean,
        args: Any?
    ) {
        // The code is not checked, so a non-200 reply is logged exactly like a 200.
        LogUtil.instance.logError("this==     requestCall onSuccess")
    }
}
