package com.calnevio.base.utils

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryLogged
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.message.ConversationMessageProcessor
import com.calnevio.logger.LogUtil
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils

object AppBadgeUtils {
    /**
     * 检测是否拥有注册指定 Action 的广播接收器，确保广播发送不会出错
     */
    private fun hasBroadcastReceiver(context: Context, intent: Intent): Boolean {
        val packageManager = context.packageManager
        val broadcastReceivers = packageManager.queryBroadcastReceivers(intent, 0)
        return !broadcastReceivers.isEmpty()
    }

    /**
     * 获取桌面启动类名
     */
    private fun findLauncherClassName(context: Context): String? {
        val launchIntentForPackage = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return null
        return launchIntentForPackage.component?.className
    }

    private fun updateDefault(count: Int) {
        tryLogged {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", AppUtils.getAppPackageName())
                putExtra("badge_count_class_name", findLauncherClassName(BatApplication.app))
            }
            if (hasBroadcastReceiver(BatApplication.app, intent)) {
                BatApplication.app.sendBroadcast(intent)
            } else {
                Log.e("Default Badge error", "unable to resolve intent: $intent")
            }
        }
    }

    private fun updateHtc(count: Int) {
        tryLogged {
            val intent = Intent("com.htc.launcher.action.SET_NOTIFICATION").apply {
                val componentName = BatApplication.app.packageManager
                    .getLaunchIntentForPackage(AppUtils.getAppPackageName())
                    ?.component
                    ?.flattenToShortString()
                putExtra("com.htc.launcher.extra.COMPONENT", componentName)
                putExtra("com.htc.launcher.extra.COUNT", count)
            }

            val intent2 = Intent("com.htc.launcher.action.UPDATE_SHORTCUT").apply {
                putExtra("packagename", AppUtils.getAppPackageName())
                putExtra("count", count)
            }

            // Both intents are sent when either one has a receiver, so a launcher handling only
            // one of them still gets it.
            if (hasBroadcastReceiver(
                    BatApplication.app,
                    intent
                ) || hasBroadcastReceiver(BatApplication.app, intent2)
            ) {
                BatApplication.app.sendBroadcast(intent)
                BatApplication.app.sendBroadcast(intent2)
            } else {
                LogUtil.logWarning("HTC Badge error", "unable to resolve intent: $intent2")
            }
        }
    }

    private fun updateHuawei(count: Int) {
        tryLogged {
            val className = findLauncherClassName(BatApplication.app)
            // The provider call needs a launcher class, so a null or empty name skips the update.
            if (className == null || className.isEmpty()) {
                return@tryLogged
            }
            val bundle = Bundle().apply {
                putString("package", AppUtils.getAppPackageName())
                putString("class", className)
                putInt("badgenumber", count)
            }
            BatApplication.app.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
        }
    }

    private fun updateOppo(count: Int) {
        tryLogged {
            // A count of 0 is sent as -1, so 0 -> -1 while 5 -> 5. The same value goes to both
            // extras and to the content-provider fallback.
            val count = if (count == 0) -1 else count
            val intent = Intent("com.oppo.unsettledevent").apply {
                putExtra("pakeageName", AppUtils.getAppPackageName())
                putExtra("number", count)
                putExtra("upgradeNumber", count)
            }

            if (hasBroadcastReceiver(BatApplication.app, intent)) {
                BatApplication.app.sendBroadcast(intent)
            } else {
                val bundle = Bundle().apply {
                    putInt("app_badge_count", count)
                }
                BatApplication.app.contentResolver.call(
                    Uri.parse("content://com.android.badge/badge"),
                    "setAppBadgeCount",
                    null,
                    bundle
                )
            }

        }
    }

    private fun updateSamsungLG(count: Int) {
        // With no launcher class the update is skipped. The broadcast is sent without first
        // checking for a receiver.
        val launcherClassName = findLauncherClassName(BatApplication.app) ?: return
        tryLogged {
            val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                putExtra("badge_count", count)
                putExtra("badge_count_package_name", AppUtils.getAppPackageName())
                putExtra("badge_count_class_name", launcherClassName)
            }
            BatApplication.app.sendBroadcast(intent)
        }
    }

    private fun updateSony(count: Int) {
        // The launcher class is looked up before tryLogged, and a null result ends the call with
        // no broadcast.
        val activityName = findLauncherClassName(BatApplication.app) ?: return
        val localIntent = Intent()
        var isShow: Boolean
        var numString: String
        // Counts below 1 hide the badge. Counts above 99 show the text "99+", so 150 -> "99+".
        when {
            count < 1 -> {
                isShow = false
                numString = ""
            }
            count > 99 -> {
                isShow = true
                numString = "99+"
            }
            else -> {
                isShow = true
                numString = ""
            }
        }

        tryLogged {
            localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", isShow)
            localIntent.action = "com.sonyericsson.home.action.UPDATE_BADGE"
            localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", activityName)
            localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", numString)
            localIntent.putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", AppUtils.getAppPackageName())
            BatApplication.app.sendBroadcast(localIntent)
        }
    }

    private fun updateVivo(count: Int) {
        tryLogged {
            val intent = Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM").apply {
                putExtra("packageName", AppUtils.getAppPackageName())
                putExtra("className", findLauncherClassName(BatApplication.app))
                putExtra("notificationNum", count)
            }
            BatApplication.app.sendBroadcast(intent)
        }
    }

    /**
     * Runs on an IO thread. When no notification is passed in, a base notification is built, and
     * if that also yields null nothing is set. The count is stored by reflection: the
     * "extraNotification" field is read and its setMessageCount(int) is invoked. Any exception
     * thrown on the way ends the block through tryOrNull.
     */
    private fun updateXiaoMi(count: Int, notification: Notification?) {
        CoroutineTaskHelper.runIoThread {
            tryOrNull {
                val tempNotification = notification
                    ?: ConversationMessageProcessor.instance.notification?.buildNotification()
                ?: return@tryOrNull

                val field = tempNotification.javaClass.getDeclaredField("extraNotification")
                    ?: return@tryOrNull
                val extraNotification = field.get(tempNotification) ?: return@tryOrNull
                val method = extraNotification.javaClass.getDeclaredMethod("setMessageCount", Int::class.javaPrimitiveType)
                method.invoke(extraNotification, count)
            }
        }
    }

    /**
     * Only the first matching ROM check runs, so a device that matches several checks uses the
     * earliest branch. A device matching none gets the generic BADGE_COUNT_UPDATE broadcast.
     */
    fun updateBadgeCount(count: Int, notification: Notification?) {
        if (RomUtils.isHuawei()) {
            updateHuawei(count)
        } else if (RomUtils.isXiaomi()) {
            updateXiaoMi(count, notification)
        } else if (RomUtils.isOppo()) {
            updateOppo(count)
        } else if (RomUtils.isVivo()) {
            updateVivo(count)
        } else if (RomUtils.isSamsung() || RomUtils.isLg()) {
            updateSamsungLG(count)
        } else if (RomUtils.isSony()) {
            updateSony(count)
        } else if (RomUtils.isHtc()) {
            updateHtc(count)
        } else {
            updateDefault(count)
        }
    }
}
