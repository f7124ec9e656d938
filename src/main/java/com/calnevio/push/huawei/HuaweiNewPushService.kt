/*
 * Receives Huawei HMS push callbacks. A new non-empty token is rebroadcast inside the app under
 * TOKEN_RECEIVER_ACTION, using the extra key from PushBusiness.getTokenExtraKey. Incoming messages
 * are only logged.
 */
package com.calnevio.push.huawei

import android.content.Intent
import android.text.TextUtils
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushBusiness
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaweiNewPushService : HmsMessageService() {

    private var lastToken = ""

    override fun onNewToken(token: String?) {
        LogUtil.logInfo(" ==> Huawei onNewToken:$token")
        if (TextUtils.isEmpty(token)) {
            return
        }
        if (lastToken == token) {
            return
        }
        val intent = Intent().apply {
            action = "TOKEN_RECEIVER_ACTION"
            // setPackage limits the broadcast to receivers in this app's own package.
            setPackage(packageName)
            putExtra(PushBusiness.getTokenExtraKey(), token)
        }
        sendBroadcast(intent)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        if (message == null) {
            return
        }
        LogUtil.logInfo(" ==> Huawei message:$message")
    }
}
