package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.layer.NMessage

/**
 * 封装接口请求所需的基础API。
 *
 */
interface NClientApi {

    /**
     * Called for every delegate whenever the app returns to the foreground.
     */
    fun resume()

    /**
     * Socket客户端重试配置。
     */
    fun getRetryConfig(): NSocketRetryConfig

    /**
     * Writes [pack] to the socket.
     */
    fun sendPackage(pack: NMessage.MessagePackage)

    fun addConnectListener(listener: NConnectListener)

    fun removeConnectListener(listener: NConnectListener)

    /**
     * Told the outcome of a ping.
     */
    interface OnPingPongListener {
        fun pongResponse(success: Boolean, code: Long, message: String)
    }
}
