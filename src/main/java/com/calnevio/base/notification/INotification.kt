/*
 * Defines the notifier contract and a factory that maps channel keys to conversation or system
 * notifiers. Helpers create channels off the caller's thread, post route notifications while the
 * app is in the background, and read the ringer mode. createNotifier builds a new instance on
 * every call, so per-instance state such as a cached vibrator is not shared between calls.
 */
package com.calnevio.base.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.media.AudioManager
import android.text.TextUtils
import com.calnevio.base.constants.Router
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.utils.common.SystemServiceUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.exception.AccessNotAllowedException
import com.dorlarix.basic.utils.SpHoldHelper

interface INotification
{
    companion object
    {
        /**
         * 根据通道key创建通知器
         * @param channelKey 110为会话通知,111为系统通知
         */
        fun createNotifier(channelKey: Int): INotification
        {
            when (channelKey)
            {
                110 -> return ConversationNotification()
                111 -> return SystemNotification()
                else -> throw AccessNotAllowedException()
            }
        }

        /**
         * 安全异步创建通道
         */
        fun createChannelsSafely()
        {
            val manager = SystemServiceUtil.getNotificationManager(BatApplication.getApplication())
                ?: return
            try
            {
                // Channels are created on the bounded executor. If execute throws, for example
                // when the task is rejected, the error is logged and both notifiers create their
                // channels on the calling thread.
                AsyncTaskExecutors.boundedExecutor.execute {
                    createNotifier(110)
                        .createChannels(manager)
                    createNotifier(111)
                        .createChannels(manager)
                }
            }
            catch (e: Exception)
            {
                LogUtil.e(e)
                createNotifier(110)
                    .createChannels(manager)
                createNotifier(111)
                    .createChannels(manager)
            }
        }

        // While the app is in the foreground this helper shows nothing; otherwise posting runs on
        // the main thread through the system notifier.
        fun showRouteNotificationSafely(routerPath: String, content: String = "")
        {
            //判断消息通知是否关闭
            if (!SpHoldHelper.isAllowNotice)
            {
                return
            }

            //判断App当前处于前台还是后台
            if (!AppLifecycleObserver.isInBackground)
            {
                return
            }

            UiUtil.runOnMainThread {
                // An empty route gives a notification with no tap intent; otherwise an explicit
                // Intent to the resolved class, flagged FLAG_ACTIVITY_NEW_TASK, is passed to the
                // system notifier.
                if (TextUtils.isEmpty(routerPath))
                {
                    createNotifier(111)
                        .notify("", content)
                }
                else
                {
                    val intent = Intent()
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.setClassName(
                        BatApplication.getApplication(),
                        Router.resolveClassName(routerPath)
                    )
                    createNotifier(111)
                        .notify("", content, intent)
                }
            }
        }

        // Falls back to RINGER_MODE_NORMAL when no AudioManager is available, so isSilent then
        // reads false.
        val ringerMode: Int
            get()
            {
                val am = SystemServiceUtil.getAudioManager(BatApplication.getApplication())
                    ?: return AudioManager.RINGER_MODE_NORMAL
                return am.ringerMode
            }

        // Only silent mode counts here; vibrate mode is not treated as silent, so vibrate still
        // runs in it.
        val isSilent: Boolean
            get() = ringerMode == AudioManager.RINGER_MODE_SILENT
    }

    /**
     * 创建系统通道
     * @param manager 通知管理器
     */
    fun createChannels(manager: NotificationManager)

    /**
     * 创建通知默认构建器
     */
    fun buildNotification(): Notification?

    /**
     * 取消所有通知
     */
    fun clearAllNotify()

    /**
     * 取消通知
     */
    fun cancel(type: Int, id: Long)

    /**
     * 震动
     */
    fun vibrate()

    /**
     * 显示通知
     * @param type 会话类型
     * @param id 会话id
     * @param isApnsNotice 是否为apns通知
     */
    fun notify(
        type: Int,
        id: Long,
        title: String = "",
        content: String = "",
        isApnsNotice: Boolean = false,
        intent: Intent? = null
    )

    /**
     * 展示消息
     */
    fun notify(title: String = "", content: String = "", intent: Intent? = null)
}
