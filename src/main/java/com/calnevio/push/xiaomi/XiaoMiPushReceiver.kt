/*
 * Receives Xiaomi push callbacks. A tapped notification's "data" extra goes to
 * PushBusiness.handleClick. A successful "register" command rebroadcasts its token inside the app
 * under TOKEN_RECEIVER_ACTION. SDK permission requests launch MiPermissionActivity. Each override
 * calls the SDK superclass first, and the arrival callback adds nothing beyond that.
 */
package com.calnevio.push.xiaomi

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import com.calnevio.push.PushBusiness
import com.calnevio.utils.common.AppUtils
import com.calnevio.utils.expand.tryOr
import com.blankj.utilcode.util.Utils
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaoMiPushReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(
            context: Context,
            miPushMessage: MiPushMessage
    ) {
        super.onNotificationMessageArrived(context, miPushMessage)
    }

    override fun onNotificationMessageClicked(
            context: Context,
            miPushMessage: MiPushMessage
    ) {
        super.onNotificationMessageClicked(context, miPushMessage)
        // A missing "data" key gives null, which TextUtils.isEmpty treats as empty, so the click
        // is dropped.
        val data = miPushMessage.extra["data"]
        if (TextUtils.isEmpty(data)) {
            return
        }
        PushBusiness.handleClick(data, context)
    }

    override fun onReceiveRegisterResult(
            context: Context?,
            message: MiPushCommandMessage?
    ) {
        super.onReceiveRegisterResult(context, message)
        if (message == null) {
            return
        }
        // The token is the first command argument. If there are no arguments, content stays null
        // and the register branch returns early.
        val command = message.command
        var content: String? = null
        val args = message.commandArguments
        if (!args.isNullOrEmpty()) {
            content = args[0]
        }
        // Commands other than "register" are ignored.
        if ("register" == command) {
            // Success needs resultCode equal to 0 as a Long. Any non-zero code, or a missing
            // token, ends here without a broadcast.
            if (TextUtils.isEmpty(content) || message.resultCode != (0).toLong()) {
                return
            }
            // The callback's own context is used first. Only if it is null are the three fallback
            // sources tried in order; if all of them fail, no token is broadcast.
            val targetContext: Context = context
                    ?: tryOr(null) { PushBusiness.getInstance().requireAppContext() }
                    ?: tryOr(null) { AppUtils.getContext() }
                    ?: tryOr(null) { Utils.getApp().applicationContext }
                    ?: return
            val intent = Intent().apply {
                action = "TOKEN_RECEIVER_ACTION"
                setPackage(targetContext.packageName)
                putExtra(PushBusiness.getTokenExtraKey(), content)
            }
            targetContext.sendBroadcast(intent)
        }
    }

    override fun onRequirePermissions(
            context: Context,
            permissions: Array<String>
    ) {
        super.onRequirePermissions(context, permissions)
        // Runtime permission prompts apply only to apps targeting API 23 (M) or higher. For older
        // targets, no activity is started.
        if (context.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M) {
            val intent = Intent().apply {
                putExtra("permissions", permissions)
                // An explicit component in this app's package sends the intent straight to
                // MiPermissionActivity. A null canonical name throws instead of building an
                // invalid component.
                component = ComponentName(
                        context.packageName,
                        MiPermissionActivity::class.java.canonicalName
                                ?: throw IllegalStateException("Required value was null.")
                )
                // NEW_TASK is required because the receiver's context is not an Activity.
                // EXCLUDE_FROM_RECENTS keeps this short-lived activity out of the recents list.
                addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                )
            }
            context.startActivity(intent)
        }
    }
}
