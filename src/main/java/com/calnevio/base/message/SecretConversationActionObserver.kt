/*
 * Calls checkToHome on app foreground and background changes, on lifecycle start and stop, and on
 * screen on and off broadcasts. When the top activity is not the root and recordObservable returns
 * an observer for 2, checkToHome closes every activity except the root. The app status callbacks
 * also pass the foreground state to SocketApi.
 */
package com.calnevio.base.message

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.SocketApi
import com.blankj.utilcode.util.Utils
import com.dorlarix.basic.AppManager

class SecretConversationActionObserver : BroadcastReceiver(), LifecycleObserver,
    Utils.OnAppStatusChangedListener {

    /**
     * Blocks re-entry while a check runs. Every path resets it before returning, even before
     * finishAllExceptRoot, so calls made while activities are finishing are not blocked.
     */
    private var checkingToHome = false
    private lateinit var context: Context


    private fun checkToHome() {
        LogUtil.logVerbose("==> onCheckToHome")
        if (checkingToHome) {
            return
        }
        checkingToHome = true
        val curActivity = AppManager.getTopActivity()
        val curActivityClazz = curActivity?.javaClass
        val rootActivity = AppManager.getRootActivity()
        // Proceeds only when both the top activity and the root are known and the root differs
        // from the top activity's class.
        if ((curActivityClazz != null && rootActivity != null && rootActivity != curActivityClazz)
        ) {
            val record =
                ConversationMessageProcessor.getInstance().recordObservable.getObserver(2)
            if (record != null) {
                checkingToHome = false
                AppManager.finishAllExceptRoot()
                return
            }
            checkingToHome = false
        } else {
            checkingToHome = false
        }
    }

    override fun onBackground(activity: Activity?) {
        checkToHome()
        SocketApi.setForeground(false)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The context is kept only from a non-null broadcast, and onDestroy uses it to unregister
        // this receiver.
        if (context != null) this.context = context
        when (intent?.action) {
            Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> checkToHome()
        }
    }


    override fun onForeground(activity: Activity?) {
        checkToHome()
        SocketApi.setForeground(true)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    fun onBackground() {
        checkToHome()
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // The isInitialized check avoids the lateinit exception when no broadcast ever arrived.
        if (::context.isInitialized) context.unregisterReceiver(this)
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    fun onForeground() {
        checkToHome()
    }


}
