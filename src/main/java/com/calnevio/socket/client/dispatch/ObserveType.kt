package com.calnevio.socket.client.dispatch

/**
 * 观察者类型
 */
object ObserveType {
    /**
     * 默认(接收所有消息)
     */
    const val DEFAULT = 1
}
