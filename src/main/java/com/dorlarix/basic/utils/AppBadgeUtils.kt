package com.dorlarix.basic.utils

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.calnevio.logger.LogUtil
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.ext.tryLogOnly

object AppBadgeUtils {

    /**
     * True when at least one receiver matches the intent, with no query flags.
     */
    private fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
        val pm = context.packageManager
        val receivers = pm.queryBroadcastReceivers(intent, 0)
        return !receivers.isEmpty()
    }

    /**
     * Returns null when the package has no launch intent or that intent has no explicit component.
     */
    private fun findLauncherClassName(context: Context): String? {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val componentName = intent?.component ?: return null
        return componentName.className
    }

    private fun updateSamsungLG(count: Int) {
        // No launch activity means no broadcast at all.
        val className = findLauncherClassName(BatApplication.app) ?: return
        tryLogOnly {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", AppUtils.getAppPackageName())
            intent.putExtra("badge_count_class_name", className)
            BatApplication.app.sendBroadcast(intent)
        }
    }

    private fun updateSony(count: Int) {
        val className = findLauncherClassName(BatApplication.app) ?: return
        val intent = Intent()
        val number: String
        val show: Boolean
        when {
            // Zero or negative hides the badge with an empty message; above 99 is capped as text,
            // so 150 shows "99+" while 5 shows "5".
            count < 1 -> {
                number = ""
                show = false
            }
            count > 99 -> {
                number = "99+"
                show = true
            }
            else -> {
                number = "" + count
                show = true
            }
        }
        tryLogOnly {
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", show)
            intent.action = "com.sonyericsson.home.action.UPDATE_BADGE"
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", className)
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", number)
            intent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", AppUtils.getAppPackageName())
            BatApplication.app.sendBroadcast(intent)
        }
    }

    /**
     * The first matching check wins, so reordering these branches changes which protocol a device
     * receives; any device matched by none of them gets the generic broadcast.
     */
    fun updateBadge(count: Int, notification: Notification?) {
        when {
            RomUtils.isHuawei() -> {
                updateHuawei(count)
            }
            RomUtils.isXiaomi() -> {
                updateNotificationBadge(count, notification)
            }
            RomUtils.isOppo() -> {
                updateOppo(count)
            }
            RomUtils.isVivo() -> {
                updateVivo(count)
            }
            RomUtils.isSamsung() || RomUtils.isLg() -> {
                updateSamsungLG(count)
            }
            RomUtils.isSony() -> {
                updateSony(count)
            }
            RomUtils.isHtc() -> {
                updateHtc(count)
            }
            else -> {
                updateDefault(count)
            }
        }
    }


    private fun updateDefault(count: Int) {
        tryLogOnly {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            intent.putExtra("badge_count", count)
            intent.putExtra("badge_count_package_name", AppUtils.getAppPackageName())
            intent.putExtra("badge_count_class_name", findLauncherClassName(BatApplication.app))
            // The class name extra may be null here; the broadcast is sent only when some receiver
            // matches it, otherwise it is just logged.
            if (hasBroadcastReceiver(BatApplication.app, intent)) {
                BatApplication.app.sendBroadcast(intent)
            } else {
                Log.e("Default Badge error", "unable to resolve intent: $intent")
            }
        }
    }

    private fun updateHtc(count: Int) {
        tryLogOnly {
            val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION")
            val launchIntent = BatApplication.app.packageManager.getLaunchIntentForPackage(AppUtils.getAppPackageName())
            // Null when the package has no launch intent, and then sent as a null extra.
            val strCmp = launchIntent?.component?.flattenToShortString()
            intent.putExtra("com.htc.launcher.extra.COMPONENT", strCmp)
            intent.putExtra("com.htc.launcher.extra.COUNT", count)

            val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT")
            intent2.putExtra("packagename", AppUtils.getAppPackageName())
            intent2.putExtra("count", count)

            // If either action resolves, both broadcasts are sent, including the one with no
            // receiver.
            if (hasBroadcastReceiver(BatApplication.app, intent) || hasBroadcastReceiver(BatApplication.app, intent2)) {
                BatApplication.app.sendBroadcast(intent)
                BatApplication.app.sendBroadcast(intent2)
            } else {
                LogUtil.logError("HTC Badge error", "unable to resolve intent: $intent2")
            }
        }
    }

    private fun updateHuawei(count: Int) {
        tryLogOnly {
            val className = findLauncherClassName(BatApplication.app)
            // Without a launcher activity class there is nothing to address, so no provider call
            // is made.
            if (className.isNullOrEmpty()) return@tryLogOnly
            val bundle = Bundle()
            bundle.putString("package", AppUtils.getAppPackageName())
            bundle.putString("class", className)
            bundle.putInt("badgenumber", count)
            BatApplication.app.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
        }
    }

    private fun updateOppo(count: Int) {
        tryLogOnly {
            var mCount = count
            // Only zero is replaced, with -1; positive and negative counts pass through unchanged.
            if (mCount == 0) mCount = -1
            val intent = Intent("com.oppo.unsettledevent")
            intent.putExtra("pakeageName", AppUtils.getAppPackageName())
            intent.putExtra("number", mCount)
            intent.putExtra("upgradeNumber", mCount)
            // When no receiver resolves the broadcast, the same count goes to the content provider
            // instead, so exactly one of the two paths runs.
            if (hasBroadcastReceiver(BatApplication.app, intent)) {
                BatApplication.app.sendBroadcast(intent)
            } else {
                val bundle = Bundle()
                bundle.putInt("app_badge_count", mCount)
                BatApplication.app.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    null,
                    bundle
                )
            }
        }
    }

    private fun updateVivo(count: Int) {
        tryLogOnly {
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM")
            intent.putExtra("packageName", AppUtils.getAppPackageName())
            intent.putExtra("className", findLauncherClassName(BatApplication.app))
            intent.putExtra("notificationNum", count)
            // This broadcast is sent even when no receiver matches it.
            BatApplication.app.sendBroadcast(intent)
        }
    }

    private fun updateNotificationBadge(count: Int, notification: Notification?) {
        BasicInvoke.call.showNotification(count, notification)
    }
}
