/*
 * Defines one contract for handling an incoming push payload as a notification.
 */
package com.calnevio.push

import android.content.BroadcastReceiver
import android.content.Context

/**
 *  处理通知
 */
interface PushNotificationParser {
    /**
     * Both the payload and the receiver class may be null.
     */
    fun handleNotification(data: String?,
                           context: Context,
                           notificationReceiverClass: Class<out BroadcastReceiver>?)
}
