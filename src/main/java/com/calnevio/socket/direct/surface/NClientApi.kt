package com.calnevio.socket.direct.surface

import com.calnevio.socket.direct.bean.NSocketRetryConfig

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
     * Declares no methods, so it only works as a marker type.
     */
    interface OnPingPongListener
}
