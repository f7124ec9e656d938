/*
 * Keeps one TCP socket connection alive through a lazily created core, and turns core callbacks
 * into listener notifications and message dispatch. Addresses come from ProxyHelper: the service
 * queries them when needed, picks one with fewer than three failures and connects. It reconnects
 * after disconnects, network changes and screen changes, as the retry config and retryCount allow.
 * Scheduled UI-thread runnables are kept in pendingConnect and noNetworkRetryTask, and each new
 * connect schedule first removes the previous pendingConnect. Many entry points return early when
 * SocketApi is not configured, before any requireConfig call.
 */
package com.calnevio.socket.client.service

import android.Manifest
import android.annotation.TargetApi
import android.app.Notification
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.RequiresPermission
import com.calnevio.logger.LogUtil
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.bean.InternetAddress
import com.calnevio.socket.client.dispatch.MessageObservable
import com.calnevio.socket.client.kit.NetworkUtils
import com.calnevio.socket.client.kit.TcpConfig
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.CoreListener
import com.calnevio.socket.client.layer.ICore
import com.calnevio.socket.client.layer.Message.MessagePackage
import com.calnevio.socket.client.layer.SocketCore
import com.calnevio.socket.client.layer.TcpConnectListener
import com.calnevio.socket.client.receiver.NetworkWakeupReceiver
import com.calnevio.socket.client.receiver.WakeupNetworkListener
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.AppLifecycleObserver
import com.calnevio.socket.client.surface.CSBridge
import com.calnevio.socket.client.surface.IRequestHandler
import com.calnevio.socket.client.surface.SocketApi
import com.calnevio.utils.thread.ThreadUtils
import com.lorrinex.isis.Isis
import com.lorrinex.isis.service.GuardService
import com.lorrinex.isis.service.WorkerService
import java.util.ArrayList
import java.util.Vector
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref

class ClientService : WorkerService(), CoreListener, CSBridge, WakeupNetworkListener {

    companion object{

        /**
         * Set true by handleFallback and returned by handleOtherCommand.
         */
        private var serviceStarted: Boolean = false

        /**
         * Returned by matchesCommand; stop() sets it true before stopping the worker services.
         */
        private var allowRebind: Boolean = false

        @JvmStatic
        fun stop(){
            // 是否允许rebind.
            setAllowRebind(true)
            WorkerService.stopAll()
        }
        /**
         * @param allowRebind rebind.
         */
        fun setAllowRebind(allowRebind: Boolean){
            Companion.allowRebind = allowRebind
        }

        /**
         * Connects when addresses are known, otherwise queries them;
         * a query that can't be started is retried every 2s, at most 5 times.
         */
        private fun tryConnect(service: ClientService, retry: Ref.IntRef) {
            // Trace: on the first call element becomes 1, and a query that can't start
            // reschedules. On the sixth call element is 6, which is over 5, so it gives up after
            // six query attempts. When queryAddress starts, the outcome arrives through
            // addressQueryCallback instead of here.
            if (!ProxyHelper.shouldQueryProxy() && !ProxyHelper.tcpAddressList.isEmpty()) {
                service.triggerConnect()
                return
            }
            retry.element++
            if (!ProxyHelper.queryAddress(service.addressQueryCallback)) {
                if (retry.element > 5) {
                    return
                }
                ThreadUtils.postToUiThreadDelayed(2000L) { tryConnect(service, retry) }
            }
        }

    }

    /**
     * Counts ConnectRunnable attempts since the last reset, is compared with retryMaxCount in
     * shouldReconnect and is passed to every listener. It returns to 0 on a successful connect, on
     * disconnect, on loss of network and on cleanup.
     */
    private var retryCount: Int = 0

    /**
     * Address last reported by onConnected. connectToAddress tries it after the provider's saved
     * address, and ConnectRunnable drops it on repeat attempts.
     */
    private var serverAddress: InternetAddress? = null

    /**
     * The connect runnable currently queued on the UI thread, kept so a later schedule can remove
     * it and only one stays queued.
     */
    private var pendingConnect: Runnable? = null

    private var noNetworkRetryTask: Runnable? = null

    /**
     * Guarded by synchronizing on the vector itself in add, remove and notify.
     */
    private var listeners: Vector<TcpConnectListener> = Vector()

    private val core: ICore by lazy {
        SocketCore(this)
    }

    /**
     * Needs both the reported CONNECTED state and an active core, so a stale state alone doesn't
     * count as connected.
     */
    fun isConnected(): Boolean = ConnectSate.CONNECTED == getState() && core.isActive()

    /**
     * On success it connects through triggerConnect. On failure it reports ADDRESS_FAILURE to
     * listeners on the UI thread.
     */
    private val addressQueryCallback: (Boolean) -> Unit = { success ->
        if (success) {
            LogUtil.logInfo("==> Request server ip success.")
            triggerConnect()
        } else {
            LogUtil.logError("==> Request server ip error.")
            ThreadUtils.runOnUiThread { notifyConnectListeners(ConnectSate.ADDRESS_FAILURE) }
        }
    }

    /**
     * Whether the retry config and the current retry count allow another connect attempt.
     */
    private fun shouldReconnect(): Boolean {
        // The result is false whenever the config is missing, auto-login is off or config.retry is
        // false.
        if (!SocketApi.isConfigured()) {
            return false
        }
        val config = SocketApi.requireConfig().clientApi.getRetryConfig()
        // In the foreground with foregroundEndless set, the retry count is ignored entirely.
        if (config.foregroundEndless && !AppLifecycleObserver.isInBackground) {
            return SocketApi.requireConfig().clientApi.isAutoLogin() && config.retry
        } else if (SocketApi.requireConfig().clientApi.isAutoLogin() && config.retry) {
            // retryMaxCount below 0 means unlimited and 0 means never. With 3, attempts are
            // allowed while retryCount is 0, 1 or 2.
            if (config.retryMaxCount != 0) {
                if (config.retryMaxCount < 0
                    || config.retryMaxCount > 0 && retryCount < config.retryMaxCount) {
                    return true
                }
            }
        }
        return false
    }

    private fun reconnectIfNeeded() {
        // With no known addresses it starts a fresh address query instead of connecting.
        if (ProxyHelper.tcpAddressList.isEmpty()) {
            retryConnect()
            return
        }
        if (!SocketApi.requireConfig().clientApi.isAutoLogin()) {
            return
        }
        // When not connected, it closes the core and replaces any queued attempt. When already
        // connected, it hands over to clientApi.reconnect() below.
        if (!isConnected()) {
            core.close2()
            pendingConnect?.let { ThreadUtils.removeFromUiThread(it) }
            if (shouldReconnect()) {
                ConnectRunnable().also {
                    ThreadUtils.runOnUiThread(it)
                    pendingConnect = it
                }
            } else {
                // Without retry permission, the count restarts and one direct connect attempt is
                // made.
                retryCount = 0
                connectToAddress()
            }
            return
        }
        SocketApi.requireConfig().clientApi.reconnect()
    }

    /**
     * Connects only with auto-login on, network up and the core neither CONNECTED nor CONNECTING.
     * Address preference is the provider's saved address, then serverAddress, then pickAddress.
     */
    private fun connectToAddress() {
        if (!SocketApi.isConfigured()) {
            return
        }
        val accessToken = SocketApi.requireConfig().clientApi.isAutoLogin()
        val netStatus = NetworkUtils.isNetworkConnected()
        val state = core.getState()

        LogUtil.logInfo("==> needConnect:$accessToken, isConnect:$netStatus, state:$state")

        if (!accessToken) {
            return
        }
        if (!netStatus) {
            return
        }
        if (state == ConnectSate.CONNECTED || state == ConnectSate.CONNECTING) {
            return
        }
        // A pending proxy query or an empty list means the addresses must be fetched again first.
        if (ProxyHelper.shouldQueryProxy() || ProxyHelper.tcpAddressList.isEmpty()) {
            retryConnect()
            return
        }
        val validAddress = SocketApi.requireConfig().clientPackageProvider.getServerAddress()
        if (validAddress != null) {
            core.connect(validAddress)
            return
        }
        if (serverAddress != null) {
            core.connect(checkNotNull(serverAddress))
            return
        }
        val address = pickAddress()
        if (address != null) {
            // The picked address is stored as the current one, so the next pickAddress call starts
            // after it.
            TcpConfig.address = address
            core.connect(address)
            return
        }
        TcpConfig.address = null
        if (ProxyHelper.tcpAddressList.isEmpty()) {
            LogUtil.logInfo("==> Re-request address.")
            retryConnect()
        } else {
            LogUtil.logError("==> Loop next address failure.")

            // The list is cleared so a later attempt finds it empty and queries fresh addresses.
            ProxyHelper.tcpAddressList.clear()
            ThreadUtils.runOnUiThread { notifyConnectListeners(ConnectSate.ADDRESS_FAILURE) }
        }
    }

    @MainThread
    private fun notifyConnectListeners(status: ConnectSate) {
        synchronized(listeners) {
            // Listeners are called from a copy, still while holding the lock.
            val snapshot = arrayOfNulls<TcpConnectListener>(listeners.size)
            listeners.copyInto(snapshot)
            snapshot.forEach {
                it?.onConnectStateChanged(status, retryCount)
            }
        }
    }

    /**
     * Find optimal address.
     */
    private fun pickAddress(): InternetAddress? {
        val addresses = ArrayList<InternetAddress>(ProxyHelper.tcpAddressList)
        if (addresses.isEmpty()) {
            return null
        }
        // A single address is returned even if it is the current one, as long as it has fewer than
        // 3 failures; otherwise the list is emptied.
        if (addresses.size == 1) {
            val target = addresses.first()
            if (target.failCount < 3) {
                return target
            }
            ProxyHelper.tcpAddressList.clear()
            return null
        }
        var position = if (TcpConfig.address != null) {
            addresses.indexOfFirst {
                it == TcpConfig.address
            }
        } else {
            0
        }
        if (position < 0) {
            position = 0
        }
        // Position 0 means no current address, the current one is first, or it wasn't found; the
        // live list is scanned and pruned in place.
        if (position == 0) {
            val iterator = ProxyHelper.tcpAddressList.iterator()
            while (iterator.hasNext()) {
                val address = iterator.next()
                if (TcpConfig.address != null && address == TcpConfig.address) {
                    continue
                }
                if (address.failCount < 3) {
                    return address
                }
                LogUtil.logInfo("==> Address fail count:" + address.failCount + ", removed.")
                iterator.remove()
            }
            // After pruning, the first remaining entry is returned, and that may be the current
            // address.
            return if (!ProxyHelper.tcpAddressList.isEmpty()) {
                ProxyHelper.tcpAddressList.first()
            } else {
                null
            }
        }
        var target: InternetAddress? = null
        val removed = ArrayList<InternetAddress>()
        val size = addresses.size
        for (index in position until size) {
            val address = addresses[index]
            if (address == TcpConfig.address) {
                continue
            }
            if (address.failCount < 3) {
                target = address
                break
            }
            LogUtil.logInfo("==> Address fail count:" + address.failCount + ", removed.")
            removed.add(address)
        }
        // Marked addresses are removed only after scanning, since the loop walks a copy.
        if (target != null) {
            for (address in removed) {
                ProxyHelper.tcpAddressList.remove(address)
            }
            return target
        }
        for (index in 0 until position) {
            val address = addresses[index]
            if (address == TcpConfig.address) {
                continue
            }
            if (address.failCount < 3) {
                target = address
                break
            }
            LogUtil.logInfo("==> Address fail count:" + address.failCount + ", removed.")
            removed.add(address)
        }
        for (address in removed) {
            ProxyHelper.tcpAddressList.remove(address)
        }
        // May be null while the list still holds the skipped current address; connectToAddress
        // then clears the list.
        return target
    }

    /**
     * Same scheduling as in reconnectIfNeeded, but without closing the core. It is used once
     * addresses are available.
     */
    private fun triggerConnect() {
        pendingConnect?.let { ThreadUtils.removeFromUiThread(it) }
        if (shouldReconnect()) {
            ConnectRunnable().also {
                ThreadUtils.runOnUiThread(it)
                pendingConnect = it
            }
        } else {
            retryCount = 0
            connectToAddress()
        }
    }

    private fun retryConnect() {
        // Clearing the current address makes the next pickAddress start from the head of the new
        // list, and each call starts a fresh counter.
        TcpConfig.address = null
        tryConnect(this, Ref.IntRef())
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun connect() {
        if (!SocketApi.isConfigured()) {
            return
        }
        // Re-enables connecting in clientApi before attempting, which disconnect() turns off.
        SocketApi.requireConfig().clientApi.setConnectEnabled(true)
        connectToAddress()
    }

    /**
     * Active disconnect connection.
     */
    fun disconnect() {
        // The core is closed and the count reset even when no config exists. Only the clientApi
        // flags need the config.
        core.close2()
        retryCount = 0
        if (!SocketApi.isConfigured()) {
            return
        }
        SocketApi.requireConfig().clientApi.setConnectEnabled(false)
        SocketApi.requireConfig().clientApi.setLogin(false)
    }

    /**
     * Reconnect.
     */
    fun resetRetry() {
        retryCount = 0
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun resetRetryAndConnect() {
        retryCount = 0
        connect()
    }

    /**
     * Clears both the in-memory address and the provider's saved one by passing null to
     * saveServerAddress.
     */
    fun clearServerAddress() {
        serverAddress = null
        if (!SocketApi.isConfigured()) {
            return
        }
        SocketApi.requireConfig().clientPackageProvider.saveServerAddress(null, false)
    }

    override fun onNetworkStateChanged(state: NetworkState) {
        // Losing the network schedules reconnectIfNeeded 2 s later. Any other state cancels that
        // task and tries at once.
        if (NetworkState.NONE == state) {
            retryCount = 0
            NoNetworkRetryConnectRunnable().also {
                ThreadUtils.postToUiThreadDelayed(2000L, it)
                noNetworkRetryTask = it
            }
        } else {
            noNetworkRetryTask?.apply {
                retryCount = 0
                ThreadUtils.removeFromUiThread(this)
            }
            reconnectIfNeeded()
        }
    }

    fun addConnectListener(listener: TcpConnectListener) {
        synchronized(listeners) {
            // Duplicates are ignored, so each listener is notified once per event.
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    override fun onScreenStateChanged(screenOn: Boolean) {
        if (!SocketApi.isConfigured()) {
            return
        }
        // Both screen on and screen off ask clientApi to reconnect.
        SocketApi.requireConfig().clientApi.reconnect()
    }

    fun removeConnectListener(listener: TcpConnectListener) {
        synchronized(listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }

    override fun onSendResult(success: Boolean, pack: MessagePackage) {
        // Packets with qid -1 are logged as heartbeats and never reach the dispatcher.
        if (pack.header.qid == -1) {
            LogUtil.logInfo("==> Send heartbeat " + (if (success) "succeed..." else "failed..."))
            return
        }
        SocketApi.requireConfig().requester.onSendResult(success, pack)
    }

    override fun onStateChanged(state: ConnectSate, address: InternetAddress) {
        when (state) {
            ConnectSate.CONNECTING -> LogUtil.logInfo("===============>> CONNECTING  <<===================== $serverAddress")
            ConnectSate.CONNECTED -> {
                retryCount = 0
                // A successful connect clears the address's failure count, so pickAddress keeps
                // it.
                address.failCount = 0
                LogUtil.logInfo("===============>> CONNECTED  <<===================== $serverAddress")
            }
            ConnectSate.DISCONNECTION -> {
                // Each disconnect adds a failure, and pickAddress drops an address at 3.
                address.failCount = address.failCount + 1
                SocketApi.requireConfig().clientApi.setLogin(false)
                if (shouldReconnect()) {
                    pendingConnect?.let { ThreadUtils.removeFromUiThread(it) }
                    pendingConnect = ConnectRunnable()
                    core.close2()
                    // timeDiff is in seconds; for example, 5 gives a 5000 ms delay before the next
                    // ConnectRunnable.
                    ThreadUtils.postToUiThreadDelayed(ApiDelegate.getRetryConfig().timeDiff * 1000L, checkNotNull(pendingConnect))
                }
                // Pending requests are timed out because their replies can no longer arrive on
                // this connection.
                IRequestHandler.timeoutAllRequest()
                LogUtil.logError("===============>> CONNECT DISCONNECTED  <<===================== $serverAddress")
            }
            else -> LogUtil.logError("==> Unprocessed network state event. onConnectState:$state")
        }
        // Listeners hear every state, including unhandled ones. After a connect while logged in,
        // auto-login is scheduled.
        ThreadUtils.runOnUiThread {
            notifyConnectListeners(state)
            // 连接成功以后, 如果已经登录. 调用连接回调实现请求执行.
            if (ConnectSate.CONNECTED == state && SocketApi.requireConfig().clientApi.isLoggedIn()) {
                SocketApi.requireConfig().requester.scheduleAutoLogin()
            }
        }
    }

    override fun onConnected(server: InternetAddress) {
        // Kept in memory and saved through the provider with true, so connectToAddress can prefer
        // it later.
        serverAddress = server
        SocketApi.requireConfig().clientPackageProvider.saveServerAddress(server, true)
    }

    @TargetApi(26)
    override fun createForegroundNotification(): Notification? {
        // Returns null when no config is present.
        if (!SocketApi.isConfigured()) {
            return null
        }
        return SocketApi.requireConfig().notification
    }

    override fun onCleanup(intent: Intent?) {
        LogUtil.logError("==> onServiceDeath.")
        IRequestHandler.timeoutAllRequest()
        // Listeners get DISCONNECTION directly on the calling thread, before the core is closed.
        notifyConnectListeners(ConnectSate.DISCONNECTION)
        core.close2()
        retryCount = 0
        NetworkWakeupReceiver.unregister(this)
        if (!SocketApi.isConfigured()) {
            return
        }
        SocketApi.requireConfig().clientApi.setLogin(false)
        // Only when Isis is not running does it restart the guard and stop this service.
        if (!Isis.isRunning()) {
            GuardService.restartGuard()
            stopSelf()
        }
    }

    override fun handleFallback(intent: Intent?, flags: Int, startId: Int) {
        serviceStarted = true

        // for network monitor.
        NetworkWakeupReceiver.register(this)
        if (!SocketApi.isConfigured()) {
            return
        }
        if (!SocketApi.requireConfig().clientApi.isLoggedIn()) {
            return
        }
        // Connects directly unless a proxy query is needed, in which case retryConnect queries
        // first.
        if (!ProxyHelper.shouldQueryProxy()) {
            connect()
        } else {
            retryConnect()
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_NETWORK_STATE)
    fun connectDelayed(delay: Int) {
        // delay is in seconds; for example, 3 posts resetRetryAndConnect 3000 ms later.
        ThreadUtils.postToUiThreadDelayed(delay * 1000L) { resetRetryAndConnect() }
    }

    fun getState(): ConnectSate = core.getState()

    override fun createPackage(messageId: Int): MessagePackage {
        // Throws IllegalStateException when the provider's package has no message. The cast then
        // requires it to be a MessagePackage.
        val pack = SocketApi.requireConfig().clientPackageProvider.createPackage(messageId).message ?: throw IllegalStateException("Required value was null.")
        return pack as MessagePackage
    }

    fun sendMessage(pack: MessagePackage) {
        core.send(pack)
    }

    /**
     * Trace: the first run sees retryCount 0, keeps the address and raises the count to 1. Later
     * runs drop serverAddress and pass null to saveServerAddress, so the address from the failed
     * attempt is not reused.
     */
    inner class ConnectRunnable : Runnable {
        override fun run() {
            if (retryCount > 0) {
                serverAddress = null
                SocketApi.requireConfig().clientPackageProvider.saveServerAddress(null, false)
            }
            retryCount++
            connectToAddress()
        }

    }

    inner class NoNetworkRetryConnectRunnable : Runnable {
        /**
         * Runs 2 s after network loss, giving connectivity time to return before reconnectIfNeeded
         * checks the state.
         */
        override fun run() {
            reconnectIfNeeded()
        }

    }

    /**
     * Idle notifications from the core are ignored.
     */
    override fun onIdle() {
    }

    override fun onMessage(pack: MessagePackage) {
        // Messages are dispatched on the UI thread.
        ThreadUtils.runOnUiThread { dispatchMessage(pack) }
    }

    /**
     * Packets with header type 1 go to the requester. All others are broadcast to
     * MessageObservable observers.
     */
    private fun dispatchMessage(pack: MessagePackage) {
        if (pack.header.tp.toInt() == 1) {
            SocketApi.requireConfig().requester.onMessageReceived(pack)
        } else {
            MessageObservable.observable.notifyObservers(pack)
        }
    }

    override fun matchesCommand(intent: Intent?, flags: Int, startId: Int): Boolean {
        // The answer depends only on allowRebind and ignores the intent.
        return allowRebind
    }

    override fun handleOtherCommand(intent: Intent?, flags: Int, startId: Int): Boolean {
        // False until handleFallback has run once in this process.
        return serviceStarted
    }

    override fun createBinder(intent: Intent?): IBinder {
        // Each bind gets a new binder, through which the bound caller reaches this service
        // instance directly.
        return ClientBinder()
    }

    inner class ClientBinder : Binder() {
        val service: ClientService
            get() = this@ClientService
    }

    override fun onError(throwable: Throwable) {
        // Errors are only logged with their full stack trace; nothing is retried.
        val message = Log.getStackTraceString(throwable)
        LogUtil.logError(message)
    }

    override fun doWork(intent: Intent?, flags: Int, startId: Int) {
        // Any work request stops all worker services through stop(), which also allows rebinding.
        stop()
    }

}
