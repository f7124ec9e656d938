/*
 * Shows system-message notifications under one fixed notification id and vibrates the device, and
 * both are skipped when SpHoldHelper reports that notices are off. notify(title, content, intent)
 * wraps the intent in a PendingIntent and hands it to showNotification. showNotification makes
 * sure the channel exists on Android 8+, builds the notification through createBuilder and posts
 * it. Below Android 8 there are no channels, so the sound is set on each builder instead. The
 * vibrator is looked up lazily and kept in a field for later calls.
 */
package com.calnevio.base.notification

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.calnevio.base.constants.Constants
import com.calnevio.base.utils.UiUtil
import com.calnevio.push.PushBusiness
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.expand.longToBytes
import com.dorlarix.basic.BatApplication.Companion.application
import com.dorlarix.basic.R
import com.dorlarix.basic.exception.AccessNotAllowedException
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpHoldHelper

/**
 * 系统消息通知显示
 */
internal class SystemNotification : INotification {

    // 需要在创建通道时候用到
    private val channelId = "bat_chat_system"

    // 需要在创建通道时候用到
    private val channelName = UiUtil.getString2(R.string.system_notification_name)

    // 通知小图标
    private val smallIconRes = R.drawable.ic_notification_small

    // 通知大图标
    private val largeIconRes = R.drawable.ic_notification_large

    // 通知振动节奏
    private val vibratePattern = longArrayOf(60L, 200, 100, 200)

    // 显示的app名称
    private val appName: String = UiUtil.getString2(R.string.app_name)

    // 当没有具体消息填充时的默认提示内容
    private val defaultContent = UiUtil.getString2(R.string.system_notification_content)
    
    // 系统消息的通知Id，全局唯一
    private val notificationId: Int = 0x1002

    /**
     * Stays null until vibrate() gets a Vibrator from SystemServiceUtil, and is reused after that.
     */
    private var vibrator: Vibrator? = null

    /**
     * 创建一个基本使用的通知消息builder
     * @param title 通知标题
     * @param content 通知内容
     * @return 返回创建的通知消息builder
     */
    private fun createBuilder(title: String, content: String): NotificationCompat.Builder {
        // The channel id is passed on every version, and NotificationCompat ignores it below
        // Android 8.
        val builder = NotificationCompat.Builder(application, channelId)
        builder.setShowWhen(true)
        // 设置通知图标
        val version: Int = Build.VERSION.SDK_INT
        builder.setSmallIcon(smallIconRes)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // The large icon bitmap is decoded again on every call.
        val largeIcon = BitmapFactory.decodeResource(application.resources, largeIconRes)
        builder.setLargeIcon(largeIcon)
        // 通知被用户点击以后清除
        builder.setAutoCancel(true)
        // 设置通知标题
        if (!TextUtils.isEmpty(title)) {
            // Only set when the title is non-empty, so an empty title leaves the field unset
            // rather than blank.
            builder.setContentTitle(title)
        }
        // 设置通知内容
        if (!TextUtils.isEmpty(content)) {
            builder.setContentText(content)
            // The ticker reuses the content text, so both are skipped together when the content is
            // empty.
            builder.setTicker(content)
        }
        builder.setWhen(System.currentTimeMillis())
        // 设置通知优先级
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        // 全屏显示进入前台
        builder.setFullScreenIntent(null, true)
        // Vibration and lights on the builder only take effect below Android 8; on 8+ the
        // channel's own settings from createChannels apply instead.
        builder.setVibrate(vibratePattern)
        // Blue light, on for 1000 ms and off for 1000 ms.
        builder.setLights(Color.BLUE, 1000, 1000)
        return builder
    }

    /**
     * Returns null when no NotificationManager is available. Otherwise it uses a bare builder
     * rather than createBuilder, so the result carries only the channel and, below Android 8, the
     * sound.
     */
    override fun buildNotification(): Notification? {
        val manager = SystemServiceUtil.getNotificationManager(application)
        if (manager == null) {
            return null
        }
        val version: Int = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O) {
            // On 8+ the channel must exist before a notification that names it is used.
            // createChannels returns early when the channel already exists, so calling it every
            // time costs little.
            createChannels(manager)
        }
        val builder = NotificationCompat.Builder(application, channelId)
        if (version < Build.VERSION_CODES.O) {
            builder.setSound(Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${application.packageName}/${Constants.getBellsConfig().bellsResId}"))
        }
        return builder.build()
    }
    
    /**
     * 显示系统消息
     */
    override fun notify(type: Int, id: Long, title: String, content: String, isApnsNotice: Boolean, intent: Intent?): Unit = throw AccessNotAllowedException()

    /**
     * 显示消息通知
     * @param title 标题
     * @param content 内容
     * @param intent 外部Intent
     */
    private fun showNotification(title: String, content: String, intent: PendingIntent?) {
        // Without a manager the notification is dropped silently.
        val manager = SystemServiceUtil.getNotificationManager(application)
        if (manager == null) {
            return
        }
        val version: Int = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O) {
            createChannels(manager)
        }
        val builder = createBuilder(title, content)
        // android 8以下通道不起作用时，需要在Builder上进行单独设置
        if (version < Build.VERSION_CODES.O) {
            builder.setSound(Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${application.packageName}/${Constants.getBellsConfig().bellsResId}"))
        }
        if (intent != null) {
            // Without an intent, tapping the notification only dismisses it, through auto-cancel.
            builder.setContentIntent(intent)
        }
        val notification = builder.build()
        // The fixed notificationId means each new system message replaces the one shown before
        // instead of stacking.
        manager.notify(notificationId, notification)
    }

    /**
     * A non-positive id maps to 0. Otherwise the Qid checksum of type and id is turned into bytes,
     * and IdUtils reads an int from them starting at offset 4.
     */
    private fun toNotificationId(type: Int, id: Long): Int {
        if (id <= 0) {
            return 0
        }
        val mask = Qid.calcChecksum(type, id)
        val bytes = mask.longToBytes()
        return IdUtils.readInt(bytes, 4)
    }
    
    @TargetApi(Build.VERSION_CODES.O)
    override fun createChannels(manager: NotificationManager) {
        // The runtime check is needed because TargetApi only silences lint, and the channel APIs
        // below do not exist before Android 8.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        // A channel's sound, lights and vibration are fixed once it is created, so this early
        // return also means later changes to these settings do not reach an existing channel.
        if (manager.getNotificationChannel(channelId) != null) {
            return
        }
        // The sound is tagged as an instant-communication notification and played on the
        // notification stream.
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .build()
        // 通道id，通道名称，通道重要性
        val channel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_HIGH
        )
        // 锁屏时可见
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        // On Android 8+ these channel settings replace the builder's setLights and setVibrate.
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.lightColor = Color.BLUE
        // 是否显示角标
        channel.setShowBadge(true)
        // 消息的路径地址，可以设置渠道的铃声
        channel.setSound(
            Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${application.packageName}/${Constants.getBellsConfig().bellsResId}"),
            audioAttributes
        )
        // Callers run this before every post or cancel on 8+, so the channel exists even on the
        // first call.
        manager.createNotificationChannel(channel)
    }

    override fun clearAllNotify() {
        val manager = SystemServiceUtil.getNotificationManager(application)
        if (manager != null) {
            val version: Int = Build.VERSION.SDK_INT
            if (version >= Build.VERSION_CODES.O) {
                createChannels(manager)
                // Both branches cancel everything this app has posted; the 8+ branch first ensures
                // the channel exists.
                manager.cancelAll()
            } else {
                manager.cancelAll()
            }
        }
        // Runs even when no manager was obtained.
        PushBusiness.clearNotifications(application)
    }

    override fun cancel(type: Int, id: Long) {
        val manager = SystemServiceUtil.getNotificationManager(application)
        if (manager != null) {
            val version: Int = Build.VERSION.SDK_INT
            if (version >= Build.VERSION_CODES.O) {
                createChannels(manager)
                // Cancels the id from toNotificationId, which is 0 whenever id is zero or less.
                manager.cancel(toNotificationId(type, id))
            } else {
                manager.cancel(toNotificationId(type, id))
            }
        }
    }

    override fun notify(title: String, content: String, intent: Intent?) {
        // Does nothing when the user has turned notices off.
        if (!SpHoldHelper.instance.isAllowNotice()) return
        // Empty content falls back to the default text, and the title is always the app name.
        val realContent = if (content.isNotEmpty()) content else defaultContent
        // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent and refreshes its
        // extras from the latest intent. Android 12+ requires a mutability flag, so FLAG_IMMUTABLE
        // is added there.
        if (null != intent) {
            // 创建延时意图
            val pendingIntent = PendingIntent.getActivity(
                application, 0, intent,
                if (SdkVersionUtil.instance.isAndroid12OrLater()) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
            )
            showNotification(appName, realContent, pendingIntent)
        } else {
            showNotification(appName, realContent, null)
        }
    }

    override fun vibrate() {
        if (!SpHoldHelper.instance.isAllowNotice()) return
        // The lookup and the hasVibrator check run only while the cache is empty; later calls use
        // the cached vibrator directly.
        if (vibrator == null) {
            val vibrator = SystemServiceUtil.getVibrator(application) ?: return
            this.vibrator = vibrator
            if (!vibrator.hasVibrator()) {
                return
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the pattern once: wait 60 ms, vibrate 200 ms, pause 100 ms,
            // vibrate 200 ms.
            this.vibrator?.vibrate(VibrationEffect.createWaveform(vibratePattern, -1))
        } else {
            // The pre-8 overload takes the raw pattern, and -1 again means play it once.
            this.vibrator?.vibrate(vibratePattern, -1)
        }
    }
}
