/*
 * Declares the operations callers use to drive the socket client: connecting and reconnecting,
 * sending packages, reading connection state, managing listeners, and holding the token, uid and
 * login flags. ApiDelegate forwards each of these to the configured implementation, and
 * AppLifecycleObserver calls reconnect on every foreground and background switch.
 */
package com.calnevio.socket.client.surface

import androidx.annotation.RequiresPermission
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.layer.TcpConnectListener

/**
 * 客户端操作API
 */
interface ClientApi {
    /**
     * 是否进行自动登录。
     */
    fun isAutoLogin(): Boolean

    fun setAutoLogin(autoLogin: Boolean)

    fun sendPackage(pack: Message.MessagePackage)

    /** 取消连接  */
    fun disconnect()

    fun reconnect()

    /**
     * 超时重连方案 [SocketRetryConfig]。
     */
    fun getRetryConfig(): SocketRetryConfig

    fun setRetryConfig(retryConfig: SocketRetryConfig)

    fun setLogin(login: Boolean)

    /**
     * 是否正在连接。
     */
    fun isConnecting(): Boolean

    /**
     * Socket是否已经打开
     */
    fun isSocketOpen(): Boolean

    /**
     * 设置传递给服务器进行验证的token。
     *
     * @param token
     */
    fun setToken(token: String)

    fun getToken(): String

    fun getConnectState(): ConnectSate

    /**
     * Annotated so Android lint flags callers that lack the network-state permission;
     * connectDelayed carries the same requirement.
     */
    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    fun connect()

    /**
     * 设置是否需要进行自动连接。
     */
    fun setConnectEnabled(enabled: Boolean)

    /**
     * 执行连接。
     */
    fun startConnect()

    @RequiresPermission("android.permission.ACCESS_NETWORK_STATE")
    fun connectDelayed(delaySeconds: Int)

    fun addTcpConnectListener(listener: TcpConnectListener)

    fun removeTcpConnectListener(listener: TcpConnectListener)

    /**
     * 用户ID
     */
    fun getUid(): Long

    fun setUid(uid: Long)

    fun isReconnecting(): Boolean

    /**
     * 是否已经登陆了。
     */
    fun isLoggedIn(): Boolean

    /**
     * Socket接收服务器返回的'PingPong'时，该接口的实现将被回调。
     */
    interface OnPingPongListener {
        /**
         * Receives the outcome, a numeric code and a message for each ping-pong reply.
         */
        fun onPingPong(success: Boolean, code: Long, message: String)
    }
}
