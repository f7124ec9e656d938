/*
 * Receives HeyTap push data messages through the standard data message callback service and reads
 * each message's content.
 */
package com.calnevio.push.oppo

import android.content.Context
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class OppoPushQService : DataMessageCallbackService() {

    override fun processMessage(context: Context?, dataMessage: DataMessage?) {

        super.processMessage(context, dataMessage)

        // A null message ends the call here, after the base class has already processed it.
        if (dataMessage == null) {
            return
        }

        // 接受到透传消息
        // 获取透传消息

        val dataMessageContent = dataMessage.content
    }
}
