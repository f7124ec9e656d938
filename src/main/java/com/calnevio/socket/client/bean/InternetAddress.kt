package com.calnevio.socket.client.bean

/**
 * 描述：包含连接线路信息和连接失败次数记录
 */
data class InternetAddress(
    val host: String, //域名/IP
    val port: Int, // 端口号
    val type: Int, // 线路类型
    //连接中断重连时会自增，连接成功后会属性处理，使用失败次数来优化地址访问次数。
    var failCount: Int = 0
) {
    /**
     * failCount is part of equals and hashCode, so changing it changes how an instance matches in
     * sets and maps.
     */
    companion object {
        const val TYPE_TCP = 1 //tcp 线路
        const val TYPE_SSL = 2  // ssl 线路
        const val FAIL_MAX_COUNT = 3 // 此线路允许连续失败的最大次数，超过此次数将尝试下条线路
    }
}
