/*
 * Handles vivo push events. A tapped notification's skipContent is passed to
 * PushBusiness.handleClick. A received registration ID is rebroadcast inside this app under
 * TOKEN_RECEIVER_ACTION, with the extra key from PushBusiness.getTokenExtraKey.
 */
package com.calnevio.push.vivo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.calnevio.push.PushBusiness
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushReceiver : OpenClientPushMessageReceiver() {

    override fun onNotificationMessageClicked(
            context: Context,
            upsNotificationMessage: UPSNotificationMessage
    ) {
        // Null or empty skipContent means there is nothing to route, so the tap is ignored.
        if (upsNotificationMessage.skipContent.isNullOrEmpty()) {
            return
        }
        PushBusiness.handleClick(upsNotificationMessage.skipContent, context)
    }

    override fun onReceiveRegId(context: Context, token: String) {
        // An empty token is dropped rather than broadcast.
        if (TextUtils.isEmpty(token)) {
            return
        }
        val intent = Intent().apply {
            action = "TOKEN_RECEIVER_ACTION"
            setPackage(context.packageName)
            putExtra(PushBusiness.getTokenExtraKey(), token)
        }
        context.sendBroadcast(intent)
    }
}
