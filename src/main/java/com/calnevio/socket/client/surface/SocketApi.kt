/*
 * Holds the process-wide socket setup: `init` stores the application context and an `ApiConfig`,
 * hands the retry settings to the client, and sets up request timeout handling, lifecycle
 * observation, network monitoring and the wakeup receiver. The stored config is then read through
 * `requireConfig` by the rest of the client, for example `SocketClient` when it sends pings.
 * `init` must run before `requireConfig`, `stop` or anything that reads `appContext`.
 * `startService`, `stop` and `release` start and tear down the worker service and receivers
 * separately from configuration.
 */
package com.calnevio.socket.client.surface

import android.app.Application
import android.app.Notification
import androidx.lifecycle.ProcessLifecycleOwner
import com.calnevio.network.monitor.NetworkMonitorManager
import com.calnevio.socket.client.bean.SslConfig
import com.calnevio.socket.client.layer.SocketRetryConfig
import com.calnevio.socket.client.receiver.NetworkWakeupReceiver
import com.calnevio.socket.client.service.ClientService
import com.calnevio.utils.expand.tryOrNull
import com.lorrinex.isis.Isis
import kotlin.properties.Delegates

object SocketApi {

	/**
	 * Assigned only in init; reading it earlier, for example from stop or from SocketClient's
	 * preference access, throws UninitializedPropertyAccessException.
	 */
	lateinit var appContext: Application

	private val appLifecycleObserver: AppLifecycleObserver = AppLifecycleObserver()

	private var apiConfig: ApiConfig? = null

	fun isConfigured(): Boolean {
		return apiConfig != null
	}

	@JvmStatic
	fun init(application: Application, config: ApiConfig) {
		appContext = application
		// In SocketClient this also registers the worker-service binder listener, and it runs
		// before apiConfig is stored.
		config.clientApi.setRetryConfig(config.retryConfig)
		// 注册接口超时处理
		IRequestHandler.installTimeoutListener()
		// 登录接口时不需要自动登录
		IRequestHandler.addFids(*config.ignoreLoginApis)
		// From here on isConfigured returns true and requireConfig stops throwing.
		apiConfig = config
		// When false, the host app must report state changes itself through setForeground.
		if (config.appLifecycleUseInternal) {
			ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
		}
		NetworkMonitorManager.getInstance().init(appContext)
		NetworkWakeupReceiver.register(appContext)
		// 对接方实现接口包装器代理
		ApiDelegate.init(config)
	}

	@JvmStatic
	fun startService(app: Application) {
		// 开启守护进程服务
		Isis.startWorkerService(app, ClientService::class.java, 360000L)
		// 关闭系统的回调
		ClientService.setAllowRebind(false)
	}

	@JvmStatic
	fun requireConfig(): ApiConfig {
		return apiConfig ?: throw NullPointerException(
				"First call [SocketApi.init(Application, ApiConfig)] to create an instance and set the corresponding core implementation."
		)
	}

	@JvmStatic
	fun setForeground(foreground: Boolean) {
		// Needed when appLifecycleUseInternal is false, because the process lifecycle observer is
		// then never registered.
		if (foreground) {
			appLifecycleObserver.onForeground()
		} else {
			appLifecycleObserver.onBackground()
		}
	}

	/**停止接口超时的处理任务和客户端的监控服务*/
	@JvmStatic
	fun stop() {
		// Any exception from onBackground is swallowed so the receiver is still unregistered.
		tryOrNull { appLifecycleObserver.onBackground() }
		NetworkWakeupReceiver.unregister(appContext)
	}

	@JvmStatic
	fun release() {
		/** isGuardDaemonProcess = true: 客户端主动断开socket需要解除进程守护服务*/
		Isis.release(true)
	}


	/**
	 * Created only through builder(); build() does not check the notNull fields, so a missing
	 * setter surfaces as IllegalStateException at first read, e.g. when init reads clientApi or
	 * ignoreLoginApis.
	 */
	class ApiConfig private constructor() {

		var clientApi: ClientApi by Delegates.notNull()
			private set

		var retryConfig: SocketRetryConfig by Delegates.notNull()
			private set

		var loginLogic: LoginLogic by Delegates.notNull()
			private set

		var requester: Requester by Delegates.notNull()
			private set

		var clientPackageProvider: ClientPackageProvider by Delegates.notNull()
			private set

		var ignoreLoginApis: IntArray by Delegates.notNull()
			private set

		var sslConfig: SslConfig by Delegates.notNull()
			private set

		var appLifecycleUseInternal: Boolean by Delegates.notNull()
			private set

		/**
		 * Left empty here; build() swaps an empty array for a default set of codes.
		 */
		var requestSuccessCodeArray: LongArray = longArrayOf()
			private set

		var notification: Notification? = null
			private set

		companion object {
			@JvmStatic
			fun builder(): Builder {
				return Builder(ApiConfig())
			}

			class Builder(private val conf: ApiConfig) {

				fun clientApi(clientApi: ClientApi): Builder {
					conf.clientApi = clientApi
					return this
				}

				fun clientPackageProvider(clientPackageProvider: ClientPackageProvider): Builder {
					conf.clientPackageProvider = clientPackageProvider
					return this
				}

				fun notification(notification: Notification): Builder {
					conf.notification = notification
					return this
				}

				fun ignoreLoginApis(ignoreLoginApis: IntArray): Builder {
					conf.ignoreLoginApis = ignoreLoginApis
					return this
				}

				fun appLifecycleUseInternal(appLifecycleUseInternal: Boolean): Builder {
					conf.appLifecycleUseInternal = appLifecycleUseInternal
					return this
				}

				fun loginLogic(loginLogic: LoginLogic): Builder {
					conf.loginLogic = loginLogic
					return this
				}

				fun requestSuccessCodeArray(requestSuccessCodeArray: LongArray): Builder {
					conf.requestSuccessCodeArray = requestSuccessCodeArray
					return this
				}

				fun requester(requester: Requester): Builder {
					conf.requester = requester
					return this
				}

				fun retryConfig(retryConfig: SocketRetryConfig): Builder {
					conf.retryConfig = retryConfig
					return this
				}

				fun sslConfig(sslConfig: SslConfig): Builder {
					conf.sslConfig = sslConfig
					return this
				}

				fun build(): ApiConfig {
					// An explicitly passed empty array is also replaced, so the result always
					// holds at least the seven default codes.
					if (conf.requestSuccessCodeArray.isEmpty()) {
						conf.requestSuccessCodeArray =
							longArrayOf(100L, 200L, 205L, 206L, 301L, 424L, 428L)
					}
					return conf
				}
			}
		}

	}

}
