package com.calnevio.socket.direct.surface

import android.app.Application
import androidx.core.util.valueIterator
import androidx.lifecycle.ProcessLifecycleOwner
import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.bean.NSslConfig
import com.calnevio.socket.direct.layer.Manager
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.receiver.NetworkWakeupReceiver
import com.google.protobuf.MessageLite

/**
 * 网络Socket代理实现。
 *
 */
class NApiDelegate : NDelegate {

    /**
     * getConfig and all forwarding methods throw until config is assigned.
     */
    private lateinit var config: NApiConfig

    companion object {

        private val delegateManager: Manager<NApiDelegate> by lazy {
            Manager<NApiDelegate>()
        }

        private val lifecycleObserver = NAppLifecycleObserver()

        /**
         * 注册应用前后台切换的监听。
         */
        init {
            // This runs once, when the companion is first used. The lifecycle registry expects
            // addObserver on the main thread, so the first use should happen there.
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
        }

        lateinit var appContext: Application

        /**
         * The id used when none is given, the same default as NRequester's.
         */
        const val defaultClientId = 1

        /**
         * Throws IllegalArgumentException if no delegate was registered for clientId; it never
         * creates one.
         */
        @JvmStatic
        @JvmOverloads
        fun getDelegate(clientId: Int = defaultClientId): NApiDelegate {
            // Uses the same lock as getDelegates, so lookups never see the manager half-updated.
            synchronized(
                delegateManager) {
                delegateManager[clientId]?.let {
                    return it
                }
                throw IllegalArgumentException("请先创建[ID=$clientId]对应的Socket!")
            }
        }

        /**
         * Whether a delegate was registered for clientId, so getDelegate would not throw.
         */
        @JvmStatic
        @JvmOverloads
        fun hasDelegate(clientId: Int = defaultClientId): Boolean =
            synchronized(delegateManager) { delegateManager[clientId] != null }

        /**
         * Registers a delegate for the config's client id, replacing an earlier one.
         */
        @JvmStatic
        fun init(application: Application, config: NApiConfig) {
            appContext = application
            NetworkWakeupReceiver.register(application)
            synchronized(delegateManager) {
                delegateManager.put(config.getClientId(), NApiDelegate().also { it.config = config })
            }
        }

        /**
         * Returns a snapshot array, so callers such as the lifecycle observer iterate without
         * holding the lock.
         */
        @JvmStatic
        fun getDelegates(): Array<NDelegate> {
            synchronized(
                delegateManager) {
                val delegates = mutableListOf<NDelegate>()
                delegateManager.valueIterator().forEach {
                    delegates += (it)
                }
                return delegates.toTypedArray()
            }
        }
    }

    /**
     * The signed-in user's id and token, set after the login and read for the auto-login code.
     */
    var uid: Long = 0L

    var token: String = ""

    /**
     * Login state the login logic keeps: login wanted, logged in and authorized.
     */
    var needLogin = false

    var isLoggedIn = false

    var isAuthorized = false

    private val client: NSocketClient
        get() = config.getClientApi() as NSocketClient

    /**
     * Whether the client may connect; false stops retrying after a drop until it is set again.
     */
    var autoConnect: Boolean
        get() = client.isConnectEnabled()
        set(value) = client.setConnectEnabled(value)

    fun setAutoReconnect(enabled: Boolean) {
        autoConnect = enabled
    }

    fun setAutoLogin(autoLogin: Boolean) {
        client.setAutoLogin(autoLogin)
    }

    fun setHeartBeatEnabled(enabled: Boolean) {
        client.setHeartBeatEnabled(enabled)
    }

    fun setLoginEnabled(enabled: Boolean) {
        client.setLoginRequested(enabled)
    }

    fun isConnected(): Boolean = client.isConnected()

    /**
     * Resets the retry count and connects.
     */
    fun reconnect() {
        client.resetConnect()
    }

    /**
     * Drops the connection and stops reconnecting until reconnect is called.
     */
    fun disconnect() {
        client.stopConnect()
    }

    override fun addAutoLoginListener(listener: NOnAutoLoginListener) {
        getLoginLogic().addAutoLoginListener(listener)
    }

    override fun getLoginPack(): MessageLite = getLoginLogic().getLoginPack()

    override fun sendPack(pack: MessageLite) {
        getLoginLogic().sendPack(pack)
    }

    fun getConfig(): NApiConfig = config

    override fun resume() {
        config.getClientApi().resume()
    }

    override fun getRetryConfig(): NSocketRetryConfig = config.getClientApi().getRetryConfig()

    override fun sendPackage(pack: NMessage.MessagePackage) {
        config.getClientApi().sendPackage(pack)
    }

    override fun addConnectListener(listener: NConnectListener) {
        config.getClientApi().addConnectListener(listener)
    }

    override fun removeConnectListener(listener: NConnectListener) {
        config.getClientApi().removeConnectListener(listener)
    }

    /**
     * 判断当前请求是否需要过滤验证。
     */
    fun isIgnoreLoginApi(fid: Int): Boolean = getIgnoreLoginApis().contains(fid)

    /**
     * 需要忽略登陆逻辑的请求code。
     */
    fun getIgnoreLoginApis(): IntArray = config.getIgnoreLoginApis()

    /**
     * Whether a response code counts as success.
     */
    fun isRequestSuccessCode(code: Long): Boolean = config.getRequestSuccessCodes().contains(code)

    /**
     * Needs the config's login logic to be set; otherwise the read throws.
     */
    fun getLoginLogic(): NLoginLogic = config.getLoginLogic()

    fun getSslConfig(): NSslConfig = config.getSslConfig()

    override fun removeAutoLoginListener(listener: NOnAutoLoginListener) {
        getLoginLogic().removeAutoLoginListener(listener)
    }

}
