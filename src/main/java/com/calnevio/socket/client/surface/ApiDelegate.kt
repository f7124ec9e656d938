/*
 * Routes the client and login interfaces onto one configuration: socket operations go to
 * apiConfig.clientApi and login operations go to apiConfig.loginLogic. The configuration sits in a
 * lateinit field that only init sets. Nearly every member runs checkInitialized first, so init
 * must come before any other call or that call throws IllegalAccessError. A later init swaps the
 * target for all following calls, because nothing holds on to the old configuration. Beyond
 * forwarding, the object exposes the success code array, the SSL config and several names for the
 * uid.
 */
package com.calnevio.socket.client.surface

import com.calnevio.socket.client.bean.SslConfig
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.layer.TcpConnectListener
import com.google.protobuf.MessageLite

/**
 *desc   : 代理
 */
object ApiDelegate : Delegate {
    /**
     * Set only by init, and read by each forwarding member once checkInitialized has confirmed it
     * is assigned.
     */
    private lateinit var apiConfig: SocketApi.ApiConfig

    override fun sendPackage(pack: Message.MessagePackage) {
        checkInitialized()
        apiConfig.clientApi.sendPackage(pack)
    }

    override fun connect() {
        checkInitialized()
        apiConfig.clientApi.connect()
    }

    override fun addLoginHandler(handler: LoginHandler.Handler) {
        checkInitialized()
        apiConfig.loginLogic.addLoginHandler(handler)
    }

    override fun isLoggedIn(): Boolean {
        checkInitialized()
        return apiConfig.clientApi.isLoggedIn()
    }

    override fun getLoginHandler(clazz: Class<out LoginHandler>): LoginHandler? {
        checkInitialized()
        return apiConfig.loginLogic.getLoginHandler(clazz)
    }

    override val loginPackage: MessageLite
        get() {
            checkInitialized()
            return apiConfig.loginLogic.loginPackage
        }

    override fun sendLoginPackage(pack: MessageLite) {
        checkInitialized()
        apiConfig.loginLogic.sendLoginPackage(pack)
    }

    override fun removeAutoLoginListener(listener: OnAutoLoginListener) {
        checkInitialized()
        apiConfig.loginLogic.removeAutoLoginListener(listener)
    }

    override val autoLoginListeners: Collection<OnAutoLoginListener>
        get() {
            checkInitialized()
            return apiConfig.loginLogic.autoLoginListeners
        }

    override fun addAutoLoginListener(listener: OnAutoLoginListener) {
        checkInitialized()
        apiConfig.loginLogic.addAutoLoginListener(listener)
    }

    override fun disconnect() {
        checkInitialized()
        apiConfig.clientApi.disconnect()
    }

    /**
     * Acts only when clientApi is a SocketClient; for any other ClientApi the safe cast yields
     * null and the call does nothing.
     */
    fun resetRetry() {
        checkInitialized()
        (apiConfig.clientApi as? SocketClient)?.resetRetry()
    }

    override fun reconnect() {
        checkInitialized()
        apiConfig.clientApi.reconnect()
    }

    override fun getRetryConfig(): SocketRetryConfig {
        checkInitialized()
        return apiConfig.clientApi.getRetryConfig()
    }

    override fun setRetryConfig(retryConfig: SocketRetryConfig) {
        // Always throws, before any initialization check, so the retry config can be read through
        // this object but never replaced here.
        throw IllegalAccessException("Don't call me!")
    }

    override fun setLogin(login: Boolean) {
        checkInitialized()
        apiConfig.clientApi.setLogin(login)
    }

    override fun isConnecting(): Boolean {
        checkInitialized()
        return apiConfig.clientApi.isConnecting()
    }

    override fun isSocketOpen(): Boolean {
        checkInitialized()
        return apiConfig.clientApi.isSocketOpen()
    }

    override fun setToken(token: String) {
        checkInitialized()
        apiConfig.clientApi.setToken(token)
    }

    override fun getToken(): String {
        checkInitialized()
        return apiConfig.clientApi.getToken()
    }

    override fun getConnectState(): ConnectSate {
        checkInitialized()
        return apiConfig.clientApi.getConnectState()
    }

    override fun setConnectEnabled(enabled: Boolean) {
        checkInitialized()
        apiConfig.clientApi.setConnectEnabled(enabled)
    }

    override fun startConnect() {
        checkInitialized()
        apiConfig.clientApi.startConnect()
    }

    override fun connectDelayed(delaySeconds: Int) {
        checkInitialized()
        apiConfig.clientApi.connectDelayed(delaySeconds)
    }

    override fun addTcpConnectListener(listener: TcpConnectListener) {
        checkInitialized()
        apiConfig.clientApi.addTcpConnectListener(listener)
    }

    override fun removeTcpConnectListener(listener: TcpConnectListener) {
        checkInitialized()
        apiConfig.clientApi.removeTcpConnectListener(listener)
    }

    override fun isAutoLogin(): Boolean {
        checkInitialized()
        return apiConfig.clientApi.isAutoLogin()
    }

    override fun setAutoLogin(autoLogin: Boolean) {
        checkInitialized()
        apiConfig.clientApi.setAutoLogin(autoLogin)
    }

    override fun isReconnecting(): Boolean {
        checkInitialized()
        return apiConfig.clientApi.isReconnecting()
    }

    /**
     * Runs a linear search of the configured success code array; with codes [0, 200],
     * containsCode(200) is true and containsCode(404) is false.
     */
    fun containsCode(code: Long): Boolean {
        checkInitialized()
        return codes.contains(code)
    }

    val codes: LongArray
        get() {
            checkInitialized()
            return apiConfig.requestSuccessCodeArray
        }

    val sslConfig: SslConfig
        get() {
            checkInitialized()
            return apiConfig.sslConfig
        }

    override fun getUid(): Long {
        checkInitialized()
        return apiConfig.clientApi.getUid()
    }

    override fun setUid(uid: Long) {
        checkInitialized()
        apiConfig.clientApi.setUid(uid)
    }

    /** [getUid] and this object under the names callers use; the JVM names keep clear of the functions. */
    val uid: Long @JvmName("uidValue") get() = getUid()
    val userId: Long @JvmName("userIdValue") get() = getUid()
    fun getUserId(): Long = getUid()
    /**
     * Unlike the uid aliases, these two return the object without the initialization check, so
     * they work before init.
     */
    val instance get() = this
    @JvmName("instanceOf") fun getInstance() = this

    /**
     * Turns use before init into an IllegalAccessError whose message tells the caller to run
     * SocketApi#init first, rather than letting Kotlin raise its uninitialized-property exception.
     */
    private fun checkInitialized() {
        if (!::apiConfig.isInitialized) {
            throw IllegalAccessError("请先调用SocketApi#init初始化配置。")
        }
    }

    /**
     * Performs no check and overwrites any earlier configuration, so calls made after a second
     * init reach the new clientApi and loginLogic.
     */
    fun init(apiConfig: SocketApi.ApiConfig) {
        this.apiConfig = apiConfig
    }
}
