/*
 * Posts chat-message notifications for conversations and manages their channels, sound, vibration
 * and cancellation. The conversation notify entry point filters by the notice switch and mute
 * settings. It then builds a PendingIntent that wraps the caller's Intent or routes to a main or
 * splash activity, and hands it to showConversation. showConversation ensures the channels exist,
 * builds the notification and posts it under the id from notificationId, so cancel can later
 * remove it by type and id. Once vibrate has looked up the Vibrator, it is cached for the life of
 * the instance.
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
import com.calnevio.base.constants.Router
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.push.PushBusiness
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.expand.longToBytes
import com.dorlarix.basic.AppManager
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.exception.AccessNotAllowedException
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.IdUtils
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.SdkVersionUtil
import com.dorlarix.basic.utils.SpHoldHelper

/**
 * 会话消息通知
 */
internal class ConversationNotification : INotification
{
    /** 通道名 */
    private val channelId = "bat_chat_conversation"
    private val channelName = UiUtil.getString2(R.string.conversation_notification_name)
    private val oppoChannelId = "batchatmsg"
    private val oppoChannelName = UiUtil.getString2(R.string.oppo_notification_name)

    /** 通知小图标 */
    private val smallIconRes = R.drawable.ic_notification_small

    /** 通知大图标 */
    private val largeIconRes = R.drawable.ic_notification_large

    /** 震动模式 */
    private val vibratePattern = longArrayOf(60, 200, 100, 200)

    // Looked up lazily by vibrate and kept so clearAllNotify and cancel can stop a running
    // vibration; stays null until vibrate has run.
    private var vibrator: Vibrator? = null

    private val appName = UiUtil.getString2(R.string.app_name)

    /** 创建桌面通知 */
    private fun createBuilder(title: String?, content: String?): NotificationCompat.Builder
    {
        val context = BatApplication.getApplication()
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setShowWhen(true)
        val version = Build.VERSION.SDK_INT
        builder.setSmallIcon(smallIconRes)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // 设置大图标
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, largeIconRes))
        builder.setAutoCancel(true)
        if (!TextUtils.isEmpty(title))
        {
            builder.setContentTitle(title)
        }
        if (!TextUtils.isEmpty(content))
        {
            builder.setContentText(content)
            builder.setTicker(content)
        }
        builder.setWhen(System.currentTimeMillis())
        // PRIORITY_MAX, the vibration and the lights set here govern alerting before Android 8.0;
        // from 8.0 on, the channel's importance, vibration and light settings take over.
        builder.priority =
                NotificationCompat.PRIORITY_MAX
        // 允许全屏显示
        builder.setFullScreenIntent(null, true)
        // The pattern waits 60 ms, vibrates 200 ms, pauses 100 ms and vibrates 200 ms.
        builder.setVibrate(vibratePattern)
        builder.setLights(Color.BLUE, 1000, 1000)
        return builder
    }

    /** 创建通道 */
    private fun createChannel(manager: NotificationManager, channelId: String, channelName: String)
    {
        // Channels exist only from Android 8.0; earlier versions take sound and vibration from the
        // builder instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            return
        }

        // An existing channel is left untouched, so its sound, importance and lights stay as first
        // created even if the bell configuration changes later.
        if (manager.getNotificationChannel(channelId) != null)
        {
            return
        }
        val audioAttr = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .build()

        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        channel.enableLights(true)
        channel.setImportance(NotificationManager.IMPORTANCE_HIGH)
        channel.enableVibration(true)
        channel.lightColor = Color.BLUE
        channel.setShowBadge(true)
        // The bell is a raw resource id from Constants.getBellConfig, addressed as an
        // android.resource URI built from the package name and that id.
        val res = Constants.getBellConfig().bellsResId
        val ringtone = Uri.parse(
            "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${BatApplication.getApplication().packageName}/$res"
        )
        channel.setSound(ringtone, audioAttr)

        manager.createNotificationChannel(channel)
    }

    /** 展示会话 */
    private fun showConversation(
        intent: PendingIntent,
        conversationType: Int,
        conversationId: Long,
        title: String?,
        content: String?
    )
    {
        val context = BatApplication.getApplication()
        val manager = SystemServiceUtil.getNotificationManager(context) ?: return
        val version = Build.VERSION.SDK_INT
        // Channels are ensured before every post, because on 8.0 and later a notification sent to
        // a missing channel is not shown.
        if (version >= Build.VERSION_CODES.O)
        {
            // 8.0
            createChannels(manager)
        }

        val builder = createBuilder(title, content)
        // Before 8.0 there is no channel, so the bell sound is set on the notification itself.
        if (version < Build.VERSION_CODES.O)
        {
            val res = Constants.getBellConfig().bellsResId
            val ringtone = Uri.parse(
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$res"
            )
            builder.setSound(ringtone)
        }
        builder.setContentIntent(intent)
        val notification = builder.build()
        // The same conversation always gives the same id, so a new message replaces the earlier
        // notification instead of adding a second one.
        val notifyId = notificationId(conversationType, conversationId)
        manager.notify(notifyId, notification)
    }

    /**
     * 根据会话类型和id生成通知id
     * @param type 会话类型
     * @param id 会话id
     * @return 通知id
     */
    private fun notificationId(type: Int, id: Long): Int
    {
        // All non-positive ids map to 0, so such conversations share one notification slot.
        if (id <= 0L)
        {
            return 0
        }
        // The conversation's checksum is turned into bytes, and IdUtils.readInt, given those bytes
        // and 4, yields the Int id. Because the result depends only on type and id, the posted
        // notification, the fallback PendingIntent and cancel all agree on it.
        val qid = Qid.calcChecksum(type, id)
        return IdUtils.readInt(qid.longToBytes(), 4)
    }

    // Returns a bare notification on the conversation channel, with the bell sound before 8.0, or
    // null when no NotificationManager is available.
    override fun buildNotification(): Notification?
    {
        val context = BatApplication.getApplication()
        val manager = SystemServiceUtil.getNotificationManager(context) ?: return null
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O)
        {
            // 8.0
            createChannels(manager)
        }
        val builder = NotificationCompat.Builder(context, channelId)
        if (version < Build.VERSION_CODES.O)
        {
            val res = Constants.getBellConfig().bellsResId
            val ringtone = Uri.parse(
                "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$res"
            )
            builder.setSound(ringtone)
        }
        return builder.build()
    }

    // The first channel is always ensured, but the oppoChannelId channel is added only once
    // PushBusiness.isPushReady() returns true, so a call after push becomes ready creates it.
    @TargetApi(Build.VERSION_CODES.O)
    override fun createChannels(manager: NotificationManager)
    {
        createChannel(manager, channelId, channelName)
        if (!PushBusiness.isPushReady())
        {
            return
        }
        createChannel(manager, oppoChannelId, oppoChannelName)
    }

    // Ensures the channels, then cancels every notification this app has posted; a failure of
    // cancelAll is only logged. Afterwards the push token is cleared through
    // PushBusiness.clearToken and any running vibration is stopped.
    override fun clearAllNotify()
    {
        val manager = SystemServiceUtil.getNotificationManager(
            BatApplication.getApplication()
        )
        manager?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                createChannels(this)
            }
            tryLogOnly { cancelAll() }
        }
        PushBusiness.clearToken(BatApplication.getApplication())
        vibrator?.cancel()
    }

    // Removes the one notification posted for this type and id, using the same notificationId
    // mapping as showConversation, and stops any vibration.
    override fun cancel(type: Int, id: Long)
    {
        val manager = SystemServiceUtil.getNotificationManager(
            BatApplication.getApplication()
        )
        manager?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                createChannels(this)
                cancel(notificationId(type, id))
            }
            else
            {
                cancel(notificationId(type, id))
            }
        }
        vibrator?.cancel()
    }

    // Plain title-and-content notices are not supported by this notifier and always throw
    // AccessNotAllowedException.
    override fun notify(title: String, content: String, intent: Intent?)
    {
        throw AccessNotAllowedException()
    }

    // Does nothing when notices are disabled in SpHoldHelper or the ringer is in silent mode.
    override fun vibrate()
    {
        if (!SpHoldHelper.isAllowNotice)
        {
            return
        }

        if (INotification.isSilent)
        {
            return
        }
        // The first call fetches the system Vibrator and returns without vibrating if the service
        // is unavailable or the device has no vibrator.
        if (vibrator == null)
        {
            val systemVibrator = SystemServiceUtil.getVibrator(BatApplication.getApplication()) ?: return
            vibrator = systemVibrator
            if (!systemVibrator.hasVibrator())
            {
                return
            }
        }
        vibrator?.also { vibrator ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // A repeat index of -1 plays the pattern once instead of looping it.
                val ve = VibrationEffect.createWaveform(vibratePattern, -1)
                vibrator.vibrate(ve)
            }
            else
            {
                @Suppress("DEPRECATION")
                vibrator.vibrate(vibratePattern, -1)
            }
        }
    }

    override fun notify(
        conversationType: Int,
        conversationId: Long,
        title: String,
        content: String,
        isApnsNotice: Boolean,
        intent: Intent?
    )
    {
        if(!SpHoldHelper.isAllowNotice)
        {
            return
        }

        // When isApnsNotice is true, the mute check below is skipped entirely.
        val qid = Qid.create(conversationType, conversationId)
        //check mute status
        if (!isApnsNotice)
        {
            // Conversations for which isTypeThree is false are dropped whenever they are muted;
            // the others are dropped only when getMuteLevel returns 2, so lower levels still
            // notify.
            if (!qid.isTypeThree())
            {
                if (MuteConfigGetter.isMutedById(qid.checksum))
                {
                    return
                }
            }
            else if (MuteConfigGetter.getMuteLevel(qid.checksum) == 2)
            {
                return
            }
        }

        // Android 12 and later require every PendingIntent to declare mutability, hence
        // FLAG_IMMUTABLE there; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing
        // PendingIntent.
        val flag = if (SdkVersionUtil.isAndroid12OrLater())
        {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        else
        {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pi = if (intent != null)
        {
            PendingIntent.getActivity(
                BatApplication.getApplication(), 0,
                intent, flag
            )
        }
        else
        {
            // Without a caller Intent, one is built that carries the conversation type and id as
            // extras. It targets MainActivity when a root activity is open and SplashActivity
            // otherwise.
            val inner = Intent()
            inner.putExtra("conversation_notification", true)
            inner.putExtra("conversation_type", conversationType)
            inner.putExtra("conversation_id", conversationId)
            if (AppManager.isRootActivityOpen())
            {
                inner.setClassName(
                    BatApplication.getApplication(),
                    Router.resolveClassName("/app/MainActivity")
                )
            }
            else
            {
                // 没有根Activity
                inner.setClassName(
                    BatApplication.getApplication(),
                    Router.resolveClassName("/app/SplashActivity")
                )
            }
            // The request code is the notification id because these Intents differ only in their
            // extras, which PendingIntent matching ignores. With a single shared code,
            // FLAG_UPDATE_CURRENT would make every conversation's notification open the latest
            // conversation.
            PendingIntent.getActivity(
                BatApplication.getApplication(), notificationId(conversationType, conversationId), inner, flag
            )
        }
        // The passed title and content are not displayed; the notification shows the app name over
        // a fixed string chosen by group or single chat.
        val contentRes = if (ConversationHelper.isGroupChat(conversationType))
        {
            R.string.group_notification_content
        }
        else
        {
            R.string.single_notification_content
        }
        val cont = UiUtil.getString2(contentRes)
        showConversation(pi, conversationType, conversationId, appName, cont)
    }
}
