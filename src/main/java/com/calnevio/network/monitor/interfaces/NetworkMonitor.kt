package com.calnevio.network.monitor.interfaces

import com.calnevio.network.monitor.enums.NetworkState

/**
 * Marks a method taking one [NetworkState] to be called by NetworkMonitorManager when the network
 * changes to a state in [monitorFilter]; by default every state.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor(
    val monitorFilter: Array<NetworkState> = [NetworkState.NONE, NetworkState.WIFI, NetworkState.CELLULAR]
)
