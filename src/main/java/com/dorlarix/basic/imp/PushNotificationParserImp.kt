/*
 * Turns a push payload into a broadcast with action conversation_action, sent to the given
 * receiver class. The payload is Base64-decoded and parsed as PbMeta.ApnsUserData, and its server
 * id, conversation type and conversation id become intent extras. The broadcast is sent in
 * finally, so a decoding or parsing failure still sends it, without the conversation extras.
 */
package com.dorlarix.basic.imp

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushNotificationParser
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbTypes

/**
 * 解析Push推送对象
 */
class PushNotificationParserImp: PushNotificationParser {

    override fun handleNotification(data: String?, context: Context, classBroadcastReceiver: Class<out BroadcastReceiver>?) {
        // Without a receiver class there is nothing to address, so no broadcast is sent.
        if (classBroadcastReceiver==null){
            return
        }

        val intent: Intent = Intent()
        intent.component = ComponentName(context, classBroadcastReceiver)
        intent.action = "conversation_action"
        try {
            val decode = Base64.decode(data, 0)
            val apnsUserData = PbMeta.ApnsUserData.parseFrom(decode)
            LogUtil.logVerbose("==> PushBusiness. data:$apnsUserData")
            this.handleApnsData(data, decode, apnsUserData)
            intent.putExtra("conversation_server", apnsUserData.sid) // 服务器 id
            // Group pushes carry type 3 with the tid, and one-to-one pushes carry type 1 with the
            // fid. Other id types get neither extra.
            if (apnsUserData.idt == PbTypes.IdTypes.IT_Group) {
                intent.putExtra("conversation_type", 3)
                intent.putExtra("conversation_id", apnsUserData.tid)
            } else if (apnsUserData.idt == PbTypes.IdTypes.IT_Uid) {
                intent.putExtra("conversation_type", 1)
                intent.putExtra("conversation_id", apnsUserData.fid)
            }
        } catch (e: java.lang.Exception) {
            LogUtil.logException(e)
        } finally {
            context.sendBroadcast(intent)
        }
    }

    /**
     * 目前没做事
     */
    private fun handleApnsData(
        data: String?,
        decode: ByteArray,
        apnsUserData: PbMeta.ApnsUserData
    ) {
    }

}
