package com.calnevio.network.monitor.enums

/**
 * The kind of network the device is on; [NONE] when it has none.
 */
enum class NetworkState {
    NONE, WIFI, CELLULAR
}
