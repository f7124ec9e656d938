/*
 * Forwards screen on/off broadcasts and network-state callbacks to a static list of listeners, and
 * runs each notification on the UI thread. register makes one shared receiver and subscribes it
 * both to the two screen actions and to NetworkMonitorManager. unregister undoes both
 * subscriptions and clears that receiver. Listeners live in the companion and are kept after
 * unregister.
 */
package com.calnevio.socket.client.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.calnevio.logger.LogUtil
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.interfaces.NetworkMonitor
import com.calnevio.utils.thread.ThreadUtils

class NetworkWakeupReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without an action is ignored.
        val action = intent.action ?: return
        when (action) {
            // Other actions do nothing.
            Intent.ACTION_SCREEN_ON, Intent.ACTION_SCREEN_OFF -> ThreadUtils.instance.runOnUiThread { notifyScreenState(action) }
        }
    }

    /**
     * The network monitor calls this only after register has passed this instance to
     * NetworkMonitorManager.
     */
    @NetworkMonitor
    fun onNetworkStateChanged(state: NetworkState) {
        LogUtil.instance.logError("==> onNetworkStateChanged. Current state:$state")
        ThreadUtils.instance.runOnUiThread { notifyNetworkState(state) }
    }

    companion object {
        /**
         * The list is created on the first addListener call. Until then it is null, so
         * notifications reach no one.
         */
        private var listeners: MutableList<WakeupNetworkListener>? = null
        /**
         * register and unregister share this receiver.
         */
        private var instance: NetworkWakeupReceiver? = null

        private fun notifyScreenState(action: String) {
            if (listeners != null) {
                for (l in listeners!!) {
                    // Only ACTION_SCREEN_ON gives true, so ACTION_SCREEN_OFF gives false.
                    l.onScreenStateChanged(Intent.ACTION_SCREEN_ON == action)
                }
            }
        }

        private fun notifyNetworkState(state: NetworkState) {
            if (listeners != null) {
                for (l in listeners!!) {
                    l.onNetworkStateChanged(state)
                }
            }
        }

        @JvmStatic
        fun addListener(networkChangeNetworkListener: WakeupNetworkListener) {
            if (listeners == null) {
                // ArrayList allows duplicates, so a listener added twice is notified twice per
                // event.
                listeners = ArrayList()
            }
            if (listeners != null) {
                listeners!!.add(networkChangeNetworkListener)
            }
        }

        @JvmStatic
        fun register(context: Context) {
            if (instance == null) {
                instance = NetworkWakeupReceiver()
            }
            val filter = IntentFilter()
            filter.addAction(Intent.ACTION_SCREEN_ON)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            context.registerReceiver(instance, filter)
            NetworkMonitorManager.getInstance().register(instance!!)
        }

        @JvmStatic
        fun removeListener(networkChangeNetworkListener: WakeupNetworkListener) {
            // If no listener was ever added, there is nothing to remove.
            if (listeners == null || listeners!!.isEmpty()) {
                return
            }
            if (listeners != null) {
                // Removes only the first matching entry.
                listeners!!.remove(networkChangeNetworkListener)
            }
        }

        @JvmStatic
        fun unregister(context: Context) {
            // The local copy makes both unregister calls use the same receiver.
            val receiver = instance
            if (receiver != null) {
                context.unregisterReceiver(receiver)
                NetworkMonitorManager.getInstance().unregister(receiver)
            }
            // Cleared so the next register call builds a new receiver.
            instance = null
        }
    }
}
