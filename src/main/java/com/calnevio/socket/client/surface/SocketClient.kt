/*
 * Implements the client API on top of a `ClientService` obtained through the Isis worker-service
 * binder callback; most calls simply forward to that service and do nothing while it is unbound.
 * The login flag, token and user id are cached in fields and stored in the "spUtils" shared
 * preferences so they survive restarts. Reconnection goes through `resetAndReconnect`, which runs
 * after a failed ping, after a successful address query while logged in, and from `reconnect` when
 * the socket is not connected. Address lookups are retried every two seconds on the UI thread,
 * giving up after a fixed number of attempts.
 */
package com.calnevio.socket.client.surface

import android.content.Context
import android.content.SharedPreferences
import android.os.IBinder
import android.text.TextUtils
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.address.ProxyHelper
import com.calnevio.socket.client.kit.NetworkUtils
import com.calnevio.socket.client.layer.ConnectSate
import com.calnevio.socket.client.layer.Message
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.layer.TcpConnectListener
import com.calnevio.socket.client.service.ClientService
import com.calnevio.utils.thread.ThreadUtils
import com.lorrinex.isis.Isis
import com.lorrinex.isis.WorkerServiceBinderListener
import kotlin.jvm.internal.Ref

class SocketClient : ClientApi, ClientApi.OnPingPongListener {

	/**
	 * Null until the binder callback delivers a ClientBinder, and reset to null when the binder
	 * dies.
	 */
	private var clientService: ClientService? = null

	private var socketOpen = false

	/**
	 * Cached copy only; isLoggedIn overwrites it from preferences on every call.
	 */
	private var autoLogin = false

	/**socket是否需要连接*/
	private var connectEnabled = false

	/**
	 * Replaced by setRetryConfig; its timeDiff is the delay resetAndReconnect uses when the
	 * service is not yet fully disconnected.
	 */
	private var retry = SocketRetryConfig(true, 10, 3)

	private var userId = 0L

	private var token = ""

	/**
	 * Kept locally so every listener can be added again to each newly bound ClientService.
	 */
	private val connectListeners: MutableList<TcpConnectListener> by lazy {
		arrayListOf()
	}

	/**
	 * A failed lookup is only logged; a successful one triggers a reconnect only while the
	 * persisted login flag is set.
	 */
	private val addressQueryCallback: (Boolean) -> Unit = {
		if (!it) {
			LogUtil.logError("==> Request server ip error. Need to log in automatically:${isLoggedIn()}")
		} else {
			if (it && isLoggedIn()) {
				// 只要登录了，请求到服务地址立即重连
				resetAndReconnect()
			}
		}
	}

	private fun resetAndReconnect() {
		// 先断开连接, 重置重连次数
		disconnect()
		// With no bound service the disconnect above did nothing, and there is nothing to
		// reconnect.
		val state = clientService?.getState() ?: return
		// A service already in DISCONNECTION reconnects at once with a fresh retry count; any
		// other state waits retry.timeDiff before connecting.
		if (ConnectSate.DISCONNECTION == state) {
			resetRetryAndConnect()
		} else {
			connectDelayed(retry.timeDiff)
		}
	}

	private fun queryAddressWithRetry() {
		// A new counter for each round, so each call to reconnect gets a full set of attempts.
		val retryHolder = Ref.IntRef()
		retryQueryAddress(retryHolder, this)
	}

	private fun putValue(key: String, value: Any) {
		// Values of any other type are ignored; apply() writes asynchronously.
		when (value) {
			is Boolean -> {
				sharedPreferences().edit().putBoolean(key, value).apply()
			}
			is String -> {
				sharedPreferences().edit().putString(key, value).apply()
			}
			is Int -> {
				sharedPreferences().edit().putInt(key, value).apply()
			}
			is Long -> {
				sharedPreferences().edit().putLong(key, value).apply()
			}
			is Float -> {
				sharedPreferences().edit().putFloat(key, value).apply()
			}
		}
	}

	private fun sendPing() {
		LogUtil.logInfo("=============>>  PING  <<=============")
		SocketApi.requireConfig().requester.sendPing(this)
	}

	override fun onPingPong(isPong: Boolean, code: Long, message: String) {
		if (isPong) {
			LogUtil.logInfo("=============>>  PONG  <<=============")
		} else {
			LogUtil.logInfo("====>> SEND PING ERROR..  code:${code},  message:${message} ")
			// 发送ping后收到的是错误回调,丢弃数据并重连
			resetAndReconnect()
		}
	}

	override fun reconnect() {
		if (isLoggedIn()) {
			val connectState = getConnectState()
			LogUtil.logInfo("==> Current connect state:$connectState")
			// A connection attempt is already under way, so starting another would race with it.
			if (ConnectSate.CONNECTING == connectState) {
				// 该状态下不做任何处理
				return
			}
			if (!isConnecting()) {
				resetAndReconnect()
			} else {
				// With no known TCP address the addresses are looked up again; otherwise a ping
				// checks that the open link still works.
				if (ProxyHelper.tcpAddressList.isEmpty()) {
					queryAddressWithRetry()
				} else {
					sendPing()
				}
			}
		}
	}

	override fun setAutoLogin(autoLogin: Boolean) {
		this.autoLogin = autoLogin
		putValue("automatic_login", autoLogin)
	}

	override fun isAutoLogin() = connectEnabled

	fun resetRetry() {
		clientService?.resetRetry()
	}

	fun resetRetryAndConnect() {
		clientService?.resetRetryAndConnect()
	}

	override fun setRetryConfig(retryConfig: SocketRetryConfig) {
		retry = retryConfig
		// Each call passes a new listener object to Isis; connectEnabled becomes true only when
		// the persisted login flag is set.
		registerBinderListener()
		if (isLoggedIn()) connectEnabled = true
	}

	override fun getRetryConfig(): SocketRetryConfig {
		return retry
	}

	override fun setToken(token: String) {
		putValue("auto_token", token)
		this.token = token
	}

	override fun getToken(): String {
		// An empty token is read again from preferences, so a token saved in an earlier process is
		// picked up.
		if (TextUtils.isEmpty(token)) {
			token = sharedPreferences().getString("auto_token", "") ?: ""
		}
		return token
	}

	override fun addTcpConnectListener(listener: TcpConnectListener) {
		if (!connectListeners.contains(listener)) {
			connectListeners.add(listener)
		}
		clientService?.addConnectListener(listener)
	}

	override fun removeTcpConnectListener(listener: TcpConnectListener) {
		connectListeners.remove(listener)
		clientService?.removeConnectListener(listener)
	}

	override fun setUid(uid: Long) {
		putValue("bat_user_id", uid)
		this.userId = uid
	}

	override fun getUid(): Long {
		// The same lazy load for the uid, with zero or negative meaning not yet known.
		if (userId <= 0L) {
			userId = sharedPreferences().getLong("bat_user_id", 0L)
		}
		return userId
	}

	private fun sharedPreferences(): SharedPreferences {
		return SocketApi.appContext.getSharedPreferences("spUtils", Context.MODE_PRIVATE)
	}

	private fun registerBinderListener() {
		Isis.addWorkerServiceBinderListener(object : WorkerServiceBinderListener {
			override fun onWorkerServiceBinderDeath() {
				LogUtil.logError("==> onWorkerServiceBinderDeath. ")
				clientService = null
			}

			override fun onWorkerServiceBinderOK(binder: IBinder) {
				if (binder is ClientService.ClientBinder) {
					// The service is connected only when both flags are set, and then every
					// remembered listener is attached to it.
					LogUtil.logInfo("==> onWorkerServiceBinderOK. binder:${binder.javaClass.simpleName}, needConnect:$connectEnabled, needAutomaticLogin:$autoLogin")
					clientService = binder.service
					if (connectEnabled && autoLogin) {
						connect()
					}
					// 绑定回调
					connectListeners.forEach { clientService?.addConnectListener(it) }
				}
			}

		})
	}

	override fun sendPackage(packets: Message.MessagePackage) {
		clientService?.sendMessage(packets)
	}

	override fun connect() {
		clientService?.connect()
	}

	override fun disconnect() {
		clientService?.disconnect()
	}

	override fun isConnecting(): Boolean {
		return clientService?.isConnected() ?: false
	}

	override fun isSocketOpen(): Boolean {
		return socketOpen
	}

	override fun setLogin(open: Boolean) {
		socketOpen = open
	}

	override fun getConnectState(): ConnectSate {
		// Reports DISCONNECTION when no service is bound.
		return clientService?.getState() ?: ConnectSate.DISCONNECTION
	}

	override fun setConnectEnabled(enabled: Boolean) {
		connectEnabled = enabled
	}

	override fun startConnect() {
		// 正常连接
		clientService?.connect()
	}

	override fun connectDelayed(delay: Int) {
		clientService?.connectDelayed(delay)
	}

	override fun isReconnecting(): Boolean {
		// All three must hold: network available, service connected and the login flag from
		// setLogin.
		return NetworkUtils.isNetworkConnected() && isConnecting() && isSocketOpen()
	}

	override fun isLoggedIn(): Boolean {
		// Read from preferences each time, so a value written by setAutoLogin in an earlier run is
		// seen.
		autoLogin = sharedPreferences().getBoolean("automatic_login", false)
		return autoLogin
	}

	companion object {

		/**
		 * The counter rises before each query; at 6 a failed query stops, so a round makes at most
		 * six queries two seconds apart. Each retry is posted to the UI thread and runs later, so
		 * the stack does not grow.
		 */
		private tailrec fun retryQueryAddress(retry: Ref.IntRef, client: SocketClient) {
			retry.element++
			if (!ProxyHelper.queryAddress(client.addressQueryCallback)) {
				if (retry.element > 5) {
					return
				}
				ThreadUtils.postToUiThreadDelayed(2000L) {
					retryQueryAddressDelayed(retry, client) //延迟2秒调用
				}
			}
		}

		private fun retryQueryAddressDelayed(retry: Ref.IntRef, client: SocketClient) {
			retryQueryAddress(retry, client)
		}
	}

}
