/*
 * Fans out screen on/off broadcasts and network state changes to every WakeupNetworkListener on
 * the UI thread. register installs one shared receiver in two places: as a system receiver for the
 * screen actions and with NetworkMonitorManager for network changes. addListener keeps listeners
 * in a companion list and replaces that list wholesale on each add. onReceive and
 * onNetworkStateChanged both post to the UI thread through ThreadUtils before dispatching. There
 * is no way to remove a listener, and listeners added before or after register all get later
 * events.
 */
package com.calnevio.socket.direct.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.calnevio.logger.LogUtil
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.interfaces.NetworkMonitor
import com.calnevio.utils.thread.ThreadUtils

/**
 * 网络和屏幕亮灭状态监听。
 */
class NetworkWakeupReceiver : BroadcastReceiver() {

    companion object {

        /**
         * Null until the first addListener, and dispatching does nothing while it stays null.
         */
        private var listeners: List<WakeupNetworkListener>? = null

        private var instance: NetworkWakeupReceiver? = null

        /**
         * Replaces the list rather than changing it, so a dispatch in progress keeps its own.
         */
        @JvmStatic
        fun addListener(listener: WakeupNetworkListener) {
            // Adding B to [A] yields a new list [A, B]; the same listener added twice is called
            // twice per event.
            listeners = listeners.orEmpty() + listener
        }

        /**
         * Registers the one shared receiver for screen broadcasts and network changes; later calls
         * do nothing.
         */
        @JvmStatic
        fun register(context: Context) {
            // instance is set before the receiver is registered, so a second call returns here.
            if (instance != null) return
            val receiver = NetworkWakeupReceiver().also { instance = it }
            context.registerReceiver(receiver, IntentFilter().apply {
                addAction(Intent.ACTION_SCREEN_ON)
                addAction(Intent.ACTION_SCREEN_OFF)
            })
            // The same object also gets network callbacks through its @NetworkMonitor method.
            NetworkMonitorManager.getInstance().register(receiver)
        }

        @JvmStatic
        private fun dispatchNetworkState(state: NetworkState) {
            // 通知
            listeners?.forEach {
                it.onNetworkState(state)
            }
        }

        /**
         * 通知屏幕亮灭状态。
         */
        @JvmStatic
        private fun dispatchScreenState(action: String) {
            // 通知
            listeners?.forEach {
                // ACTION_SCREEN_ON maps to true and ACTION_SCREEN_OFF maps to false.
                it.onScreenStateChanged(Intent.ACTION_SCREEN_ON == action)
            }
        }

    }

    /**
     * NetworkMonitorManager calls this on the receiver that register gave it; the state is only
     * logged here and dispatched on the UI thread.
     */
    @NetworkMonitor
    fun onNetworkStateChanged(state: NetworkState) {
        LogUtil.instance.logInfo("==> onNetworkStateChanged. Current state:$state")
        ThreadUtils.instance.runOnUiThread {
            dispatchNetworkState(state)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without an action is dropped.
        val action = intent.action ?: return
        // Only screen on and screen off go on to dispatch; any other action returns here.
        when (action) {
            Intent.ACTION_SCREEN_ON -> {
            }
            Intent.ACTION_SCREEN_OFF -> {
            }
            else -> {
                return
            }
        }
        ThreadUtils.instance.runOnUiThread {
            dispatchScreenState(action)
        }
    }

}
