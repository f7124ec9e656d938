package com.calnevio.socket.client.layer

/**
 * Tcp link status
 */
enum class ConnectSate {
    DISCONNECTION, CONNECTING, CONNECTED, ADDRESS_FAILURE
}
