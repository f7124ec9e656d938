package com.calnevio.socket.direct.surface

/**
 *
 * 连接状态。
 */
@Suppress("unused")
enum class NConnectSate {
    /**
     * 断开连接
     */
    DISCONNECTION,

    /**
     * 连接中
     */
    CONNECTING,

    /**
     * 已连接
     */
    CONNECTED,

    /**
     * ip或端口非法
     */
    ADDRESS_FAILURE
}
