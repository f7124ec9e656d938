/*
 * Runs one client's socket connection through an ICore. It tracks whether connecting is enabled,
 * how many retries have run, and whether auto-login is on. The core reports connection states,
 * received packages and send results back through the CoreListener methods. A disconnection
 * schedules a ConnectRunnable after the configured delay while shouldRetryConnect allows it, and
 * each run adds one retry and tries an address again. Packages with tp 1 go to the requester's
 * onResponse, and all others go to NMessageObservable. Network and screen events lead to reconnect
 * or resume, which check the link with a ping. A failed pong restarts the connection.
 */
package com.calnevio.socket.direct.surface

import com.calnevio.logger.LogUtil
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.socket.direct.bean.NInternetAddress
import com.calnevio.socket.direct.bean.NSocketRetryConfig
import com.calnevio.socket.direct.dispatch.NMessageObservable
import com.calnevio.socket.direct.kit.NetworkUtils
import com.calnevio.socket.direct.kit.SPSimple
import com.calnevio.socket.direct.layer.CoreListener
import com.calnevio.socket.direct.layer.ICore
import com.calnevio.socket.direct.layer.NMessage
import com.calnevio.socket.direct.layer.SocketCore
import com.calnevio.socket.direct.receiver.NetworkWakeupReceiver
import com.calnevio.socket.direct.receiver.WakeupNetworkListener
import com.calnevio.utils.thread.ThreadUtils
import java.util.Vector

class NSocketClient(
    private val clientId: Int,
    private val retryConfig: NSocketRetryConfig// 重试配置
) : NClientApi, CoreListener,
    NClientApi.OnPingPongListener, WakeupNetworkListener {

    /**
     * Reset on connect, stop, reset and network changes, and increased by each ConnectRunnable
     * run. shouldRetryConnect compares it with retryMaxCount.
     */
    private var retryCount = 0// 重试次数
    private var autoLogin = false
    /**
     * Only startConnect sets this to true. Until then, reconnect, tryConnectAddress and the retry
     * checks do nothing.
     */
    private var connectEnabled = false// 当用户有意关闭或未开启连接时为 false，其余比为 true
    private var loginRequested = false// 连接断开时设置为 false
    private var heartBeatEnabled = true
    /**
     * Created on first use without synchronization. The core receives this client as its listener.
     */
    private val iCore: ICore by lazy(LazyThreadSafetyMode.NONE) { SocketCore(clientId, this) }
    /**
     * Stays null until the first listener is added.
     */
    private var listeners: Vector<NConnectListener>? = null
    /**
     * Kept so that a pending connect task can be removed before a new one is scheduled.
     */
    private var connectTask: Runnable? = null
    private var noNetworkTask: Runnable? = null

    private val logTag: String
        get() = ">>[ID:$clientId]<<"

    init {
        // Registered at construction, so network and screen events arrive even before
        // startConnect.
        NetworkWakeupReceiver.addListener(this)
    }

    fun isAutoLogin(): Boolean {
        // The persisted flag is read again on every call and overwrites the field.
        autoLogin = SPSimple.get("automatic_login_$clientId", false)
        return autoLogin
    }

    /**
     * Stores the automatic_login_<clientId> flag isAutoLogin reads.
     */
    fun setAutoLogin(autoLogin: Boolean) {
        this.autoLogin = autoLogin
        SPSimple["automatic_login_$clientId"] = autoLogin
    }

    fun setHeartBeatEnabled(enabled: Boolean) {
        heartBeatEnabled = enabled
    }

    fun isConnectEnabled(): Boolean {
        return connectEnabled
    }

    fun setLoginRequested(login: Boolean) {
        loginRequested = login
    }

    fun setConnectEnabled(connect: Boolean) {
        this.connectEnabled = connect
    }

    private fun sendHeartbeat() {// 心跳包发起
        LogUtil.logInfo(logTag + "  =============>>  PING  <<=============")
        NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getRequester(clientId)
            .sendPing(this)
    }

    /**
     * In the foreground with foregroundEndless, only the enabled and retry flags count. Otherwise
     * retryMaxCount 0 means no retries and a negative value means no limit. A positive value
     * allows retries while retryCount is below it. Example: with max 3, retries run at counts 0, 1
     * and 2, and at count 3 they stop.
     */
    private fun shouldRetryConnect(): Boolean {
        if (getRetryConfig()
                .foregroundEndless && !NAppLifecycleObserver.inBackground
        ) return isConnectEnabled() && getRetryConfig().retry
        return isConnectEnabled() && getRetryConfig()
            .retry && getRetryConfig().retryMaxCount != 0 && (getRetryConfig()
            .retryMaxCount < 0 || (getRetryConfig()
            .retryMaxCount > 0 && retryCount < getRetryConfig()
            .retryMaxCount))
    }

    private fun reconnect() {
        if (!isConnectEnabled()) return
        if (!isConnected()) {
            // The core is disconnected before any new attempt, and any queued connect task is
            // removed first.
            iCore.disconnect()
            connectTask?.let { ThreadUtils.removeFromUiThread(it) }
            if (shouldRetryConnect()) {
                // The retry runs at once on the UI thread, not after the delay. ConnectRunnable
                // adds one to the count before it tries.
                connectTask = ConnectRunnable().also { ThreadUtils.runOnUiThread(it) }
            } else {
                // When retries are used up, the count restarts at zero and one direct attempt
                // follows.
                retryCount = 0
                tryConnectAddress()
            }
        } else {
            resume()
        }
    }

    private fun tryConnectAddress() {
        val needConnect = isConnectEnabled()
        val isConnect = NetworkUtils.isNetworkConnected
        val state = iCore.state
        LogUtil.logInfo(
            "$logTag  ==> needConnect:$needConnect, isConnect:$isConnect, state:$state"
        )
        // An attempt needs connecting enabled, a network and a core that is neither connected nor
        // connecting. A failed check returns without notifying anyone.
        if (!needConnect) return

        if (!isConnect) return

        if (state == NConnectSate.CONNECTED || state == NConnectSate.CONNECTING) return

        val retryAddress = NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getInternetAddress()
        if (retryAddress != null) {
            iCore.connect(retryAddress)
        } else {
            // When the provider has no address, listeners get ADDRESS_FAILURE with the current
            // retry count.
            listeners?.forEach {
                it.onConnectStateChanged(NConnectSate.ADDRESS_FAILURE, retryCount)
            }
        }
    }

    fun startConnect() {
        setConnectEnabled(true)// 等于就是准备发起连接了
        tryConnectAddress()// 发起连接
    }

    fun stopConnect() {
        // The core is disconnected before the flags are cleared, so its DISCONNECTION report sees
        // connecting disabled and schedules no retry.
        iCore.disconnect()
        retryCount = 0// 要停止了重试次数直接归 0
        setConnectEnabled(false)// 强制停止，就不在连接了，除非初始化调用 startConnect
        setLoginRequested(false)// 停止了，登陆状态也没有了
    }

    /**
     * 重新连接
     */
    private fun restart() {// 先停止，再开始
        // stopConnect clears the enabled flag and resetConnect sets it again. This order gives a
        // fresh start with a zero count.
        stopConnect()
        resetConnect()// 直接启动重连
    }

    fun resetConnect() {// 重置重连次数，并开始连接
        retryCount = 0
        startConnect()// 启动连接去
    }

    private fun notifyConnectState(clientState: NConnectSate) {
        listeners?.forEach {
            it.onConnectStateChanged(clientState, retryCount)
        }
        if (NConnectSate.CONNECTED == clientState) {// 连接到服务器，发起登陆
            // After a connection, auto-login asks the requester to relogin 300 ms later.
            if (isAutoLogin()) {
                val client = NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getRequester(clientId)
                client.scheduleRelogin()
            }
        }
    }

    /**
     * 服务器返回的数据
     * @param serverMsg
     */
    private fun onClientMessage(serverMsg: NMessage.MessagePackage) {
        // 分发消息
        if (1 == serverMsg.getHeader().tp.toInt()) {
            // A tp of 1 marks a reply to a request, so it is matched by qid in the requester.
            NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getRequester(clientId)
                .onResponse(serverMsg)
        } else {
            NMessageObservable.getInstance(clientId).notifyObservers(serverMsg)
        }
    }

    override fun getRetryConfig(): NSocketRetryConfig {
        return retryConfig
    }

    override fun sendPackage(pack: NMessage.MessagePackage) {
        iCore.sendMessage(pack)
    }

    override fun addConnectListener(listener: NConnectListener) {
        // The list is created on first add, and a listener already in it is not added twice.
        val all = listeners ?: Vector<NConnectListener>().also { listeners = it }
        if (!all.contains(listener)) all.add(listener)
    }

    override fun removeConnectListener(listener: NConnectListener) {
        listeners?.remove(listener)
    }

    /**
     * A failed ping drops the link and connects again.
     */
    override fun pongResponse(success: Boolean, code: Long, message: String) {
        if (!success) restart()
    }

    override fun onIdle() {
    }

    override fun onError(throwable: Throwable) {
        LogUtil.e(throwable)
    }

    override fun onConnected(address: NInternetAddress) {
        // A successful connect clears the address's failure count. DISCONNECTION raises that
        // count.
        address.failCount = 0
    }

    /**
     * 当依赖层从服务器拿到数据时，回调该方法
     *
     * @param pack 服务器返回数据
     */
    override fun onMessageReceived(pack: NMessage.MessagePackage) {
        // Packages are passed to the UI thread before they are routed.
        ThreadUtils.runOnUiThread {
            onClientMessage(pack)
        }
    }

    /**
     * 当依赖层发起某个请求之后，告诉外层该请求的状态
     *
     * @param success 请求是否发送成功
     * @param pack    发送的包
     */
    override fun onMessageSent(success: Boolean, pack: NMessage.MessagePackage) {
        // qid -1 marks a heartbeat. Only its result is logged, and it never reaches the
        // requester's send listeners.
        if (pack.getHeader().qid == -1) {
            LogUtil.logInfo(
                "$logTag  ==> Send heartbeat ${if (success) "succeed..." else "failed..."}"
            )
            return
        }
        NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getRequester(clientId)
            .notifySendStatus(success, pack)
    }

    /**
     * 根据 fid 创建请求包
     *
     * @param fid 请求包的 fid
     */
    override fun getPackageByFid(fid: Int): NMessage.MessagePackage {
        // checkNotNull throws IllegalStateException if the provider's package has no message.
        return checkNotNull(NApiDelegate.getDelegate(clientId).getConfig().getClientProvider().getProvidePackage(fid).message)
    }

    override fun onScreenStateChanged(on: Boolean) {
        resume()// 检测连接状态
    }

    override fun onConnectStateChanged(state: NConnectSate, address: NInternetAddress) {
        when (state) {
            NConnectSate.CONNECTING -> LogUtil.logInfo(
                "$logTag" + "  ===============>> CONNECTING  <<=====================\n Address:" + address
            )

            NConnectSate.CONNECTED -> {
                this.retryCount = 0
                LogUtil.logInfo(
                    "$logTag" + "  ===============>> CONNECTED  <<=====================\n Address:" + address
                )
            }

            NConnectSate.DISCONNECTION -> {
                // Each disconnection raises the address's failure count and clears the login flag.
                // This happens whether or not a retry follows.
                address.failCount++
                setLoginRequested(false)
                // 重试次数少于设定值继续重试连接
                if (shouldRetryConnect()) {
                    connectTask?.let { ThreadUtils.removeFromUiThread(it) }
                    connectTask = ConnectRunnable()
                    iCore.disconnect()
                    // The delay comes from the delegate's retry config, with timeDiff in seconds.
                    // Example: timeDiff 5 gives a delay of 5000 ms.
                    ThreadUtils.postToUiThreadDelayed(
                        NApiDelegate.getDelegate(clientId).getRetryConfig().timeDiff * 1000L,
                        connectTask ?: throw IllegalStateException("Required value was null.")
                    )
                }
                // Pending request timeouts are cleared on every disconnection, even when no retry
                // is scheduled.
                NRequestHandler.getHandlerCore(clientId)
                    .clearTimeoutsAsync()
                LogUtil.logError(
                    "$logTag" + "  ===============>> CONNECT DISCONNECTED  <<=====================\n Address:" + address
                )
            }

            else -> LogUtil.logError(
                "$logTag" + "  ==> Unprocessed network state event. onConnectState:" + state
            )
        }
        // Listeners are notified on the UI thread for every state, including ones not handled
        // above.
        ThreadUtils.runOnUiThread {
            notifyConnectState(state)
        }
    }

    override fun onNetworkState(state: NetworkState) {
        if (NetworkState.NONE == state) {
            retryCount = 0// Reset retry time
            // Losing the network resets the count and schedules one reconnect after 2 seconds.
            noNetworkTask = NoNetworkRetryConnectRunnable().also {
                ThreadUtils.postToUiThreadDelayed(2000L, it)
            }
        } else {
            // When the network returns, a pending no-network task is removed and the count reset,
            // and then reconnect runs at once.
            noNetworkTask?.let {
                retryCount = 0
                ThreadUtils.removeFromUiThread(it)
            }
            reconnect()
        }
    }

    override fun resume() {
        // Without auto-login, screen or resume events cause no checks at all.
        if (!isAutoLogin()) return// 未开启自动登陆就没有后续的执行
        val state = getConnectState()
        LogUtil.logInfo(
            "$logTag  ==> Current connect state:$state"
        )
        if (NConnectSate.CONNECTING == state) {// Already in connecting state
            return
        }
        // Not fully connected leads to a full stop and restart with a zero retry count, unless
        // connecting is switched off.
        if (!isConnected()) {// Disconnection state
            // A link that is not fully connected is restarted only when connecting is enabled.
            // Otherwise nothing happens.
            if (isConnectEnabled()) restart()
            return
        }
        // Connected, send the heartbeat unless it is switched off.
        if (heartBeatEnabled) sendHeartbeat()
    }

    fun isConnected(): Boolean {// 是否完全连接可用
        // Both the CONNECTED state and an active core are needed, so a stale CONNECTED state still
        // counts as not connected.
        return NConnectSate.CONNECTED == getConnectState() && iCore.isActive
    }

    fun getConnectState(): NConnectSate {// 连接状态
        return iCore.state
    }

    inner class NoNetworkRetryConnectRunnable : Runnable {
        override fun run() {
            reconnect()
        }
    }

    /**
     * Connection Task
     */
    inner class ConnectRunnable : Runnable {
        override fun run() {
            // The count goes up before each attempt, so the first scheduled retry runs with a
            // count of 1.
            retryCount++
            tryConnectAddress()
        }
    }
}
