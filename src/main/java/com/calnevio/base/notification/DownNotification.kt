/*
 * Shows one download notification whose text is refreshed in place, on its own low-importance
 * channel without vibration. A caller stores the tap target with setContentIntent, then calls
 * showMessage or the plain notify for each update. Both go through showNotification, which ensures
 * the channel, builds the notification and posts it under one fixed id. The conversation-related
 * members of INotification do nothing here.
 */
package com.calnevio.base.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.calnevio.base.utils.UiUtil
import com.calnevio.utils.common.SystemServiceUtil
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.R
import com.dorlarix.basic.ext.isBlankText

/**
 * 下载通知
 */
internal class DownNotification : INotification
{
    /** 通道名 */
    private val channelId = "bat_chat_down"
    private val channelName = UiUtil.getString2(R.string.file_down)

    /** 通知小图标 */
    private val smallIconRes = R.drawable.ic_notification_small

    /** 通知大图标 */
    private val largeIconRes = R.drawable.ic_notification_large

    private val defaultTitle = UiUtil.getString2(R.string.file_down)

    // Default content for showMessage, shown before any progress is reported.
    private val progressText = "0%"

    // A fixed id, so every post replaces the previous download notification instead of adding
    // another one.
    private val notificationId = 8195

    // Tap target shared by notify and showMessage; until setContentIntent is called it stays null
    // and tapping the notification opens nothing.
    private var contentIntent: PendingIntent? = null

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
        // Low priority keeps updates quiet before 8.0, and no vibration is set on the builder.
        builder.priority =
                NotificationCompat.PRIORITY_LOW
        // 允许全屏显示
        builder.setFullScreenIntent(null, true)
        builder.setLights(Color.BLUE, 1000, 1000)
        return builder
    }

    private fun showNotification(title: String?, content: String?, intent: PendingIntent?)
    {
        val context = BatApplication.getApplication()
        val manager = SystemServiceUtil.getNotificationManager(context) ?: return
        val version = Build.VERSION.SDK_INT
        if (version >= Build.VERSION_CODES.O)
        {
            // 8.0
            createChannels(manager)
        }

        val builder = createBuilder(title, content)
        // A null intent leaves the notification without a tap action.
        if (intent != null)
        {
            builder.setContentIntent(intent)
        }
        val notification = builder.build()
        val notifyId = notificationId
        manager.notify(notifyId, notification)
    }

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
        // Only a small icon is set, so the result is a minimal notification on the download
        // channel; it is null when no NotificationManager exists.
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setSmallIcon(smallIconRes)

        return builder.build()
    }

    // The channel is created once with IMPORTANCE_LOW, private lock-screen visibility and
    // vibration off, and these settings hold after that first creation.
    override fun createChannels(manager: NotificationManager)
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            return
        }

        if (manager.getNotificationChannel(channelId) != null)
        {
            return
        }
        val audioAttr = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
            .setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setLegacyStreamType(AudioManager.STREAM_RING)
            .build()

        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.enableLights(true)
        channel.enableVibration(false)
        channel.lightColor = Color.BLUE
        channel.setShowBadge(true)
        manager.createNotificationChannel(channel)
    }

    // cancelAll removes every notification this app has posted, not only the download one.
    override fun clearAllNotify()
    {
        val manager = SystemServiceUtil.getNotificationManager(
            BatApplication.getApplication()
        )
        manager?.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                createChannels(this)
                cancelAll()
            }
            else
            {
                cancelAll()
            }
        }
    }

    // Does nothing, so cancelling by type and id has no effect on the download notification.
    override fun cancel(type: Int, id: Long)
    {

    }

    // The intent argument is ignored and the tap target is always the one stored by
    // setContentIntent; a blank title falls back to the default download title.
    override fun notify(title: String, content: String, intent: Intent?)
    {
        val titleText = if (title.isBlankText()) defaultTitle else title
        showNotification(titleText, content, contentIntent)
    }

    override fun vibrate()
    {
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
    }

    // Must be called before showing for taps to work; every later post reuses the stored intent
    // until it is replaced.
    fun setContentIntent(contentIntent: PendingIntent?)
    {
        this.contentIntent = contentIntent
    }

    /**
     * Shows or refreshes the download notification, tapping through to the intent stored by
     * setContentIntent.
     */
    fun showMessage(title: String? = defaultTitle, content: String? = progressText)
    {
        showNotification(title, content, contentIntent)
    }
}
