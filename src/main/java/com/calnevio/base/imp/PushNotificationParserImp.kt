package com.calnevio.base.imp

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.util.Base64
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushNotificationParser
import com.dorlarix.im.PbMeta
import com.dorlarix.im.PbTypes

class PushNotificationParserImp : PushNotificationParser {
    override fun handleNotification(
        data: String?,
        context: Context,
        notificationReceiverClass: Class<out BroadcastReceiver>?
    ) {
        // Without a receiver class there is no target, so no broadcast is sent.
        if (null == notificationReceiverClass) {
            return
        }

        // The broadcast goes out in finally. A null or undecodable payload still sends an intent
        // that carries only the action.
        val intent = Intent()
        intent.setComponent(ComponentName(context, notificationReceiverClass))
        intent.action = "conversation_action"
        try {
            val apnsUserData = PbMeta.ApnsUserData.parseFrom(Base64.decode(data, Base64.DEFAULT))
            LogUtil.logDebug("==> PushBusiness. data:${apnsUserData}")
            intent.putExtra("conversation_server", apnsUserData.sid)
            // Groups get type 3 with tid, and users get type 1 with fid. Other id types add
            // neither extra.
            if (PbTypes.IdTypes.IT_Group == apnsUserData.idt) {
                intent.putExtra("conversation_type", 3)
                intent.putExtra("conversation_id", apnsUserData.tid)
            } else if (PbTypes.IdTypes.IT_Uid == apnsUserData.idt) {
                intent.putExtra("conversation_type", 1)
                intent.putExtra("conversation_id", apnsUserData.fid)
            }
        } catch (e: Exception) {
            LogUtil.logException(e)
        } finally {
            context.sendBroadcast(intent)
        }
    }
}
