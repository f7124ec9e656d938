/*
 * Callbacks for network state changes and screen on/off changes.
 */
package com.calnevio.socket.direct.receiver

import com.calnevio.network.monitor.enums.NetworkState

interface WakeupNetworkListener {

    /**
     * 用于接收网络状态的变化。
     */
    fun onNetworkState(state: NetworkState)

    /**
     * True when the screen turned on.
     */
    fun onScreenStateChanged(on: Boolean)
}
