/*
 * Callbacks that NetworkWakeupReceiver delivers on the UI thread for network and screen changes.
 */
package com.calnevio.socket.client.receiver

import com.calnevio.network.monitor.enums.NetworkState

/**
 * 网络变更监听
 */
interface WakeupNetworkListener {
    fun onNetworkStateChanged(state: NetworkState)

    fun onScreenStateChanged(isScreenOn: Boolean)

}
