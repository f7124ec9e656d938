/*
 * Watches connectivity for the whole app and tells registered objects about state changes after a
 * settling delay. init picks a source by API level (default-network callback, any-network callback
 * or connectivity broadcast), and every source feeds postStateChange. That method replaces any
 * pending dispatch with a new Runnable on the main-thread Handler, so only the last change within
 * jitterTime is delivered. Each dispatch invokes the stored methods whose filter contains the new
 * state.
 */
package com.calnevio.network.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.calnevio.network.monitor.enums.NetworkState
import com.calnevio.network.monitor.util.AnnotationUtils
import com.calnevio.network.monitor.util.NetworkStateUtils

/**
 * 网络连接管理类
 */
class NetworkMonitorManager private constructor() {

    private var application: Application? = null
    /**
     * The last state delivered to at least one receiver. It changes only inside a dispatch, not
     * when a change is posted.
     */
    private var state: NetworkState? = null //当前网络状态
    /**
     * postStateChange removes this before posting a new one, so at most one dispatch waits on the
     * handler.
     */
    private var pendingDispatch: Runnable? = null
    private var initialized = false
    private var jitterTime: Long = DEFAULT_JITTER_TIME

    private var broadcastReceiver: NetworkBroadcastReceiver = NetworkBroadcastReceiver()
    private var networkCallback: NetworkCallback = NetworkCallback()

    /**
     * Keyed by the registered object itself, so registering the same object again replaces its
     * method list.
     */
    private var receivers = HashMap<Any, ArrayList<NetworkStateReceiverMethod>>()
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        private const val DEFAULT_JITTER_TIME = 1500L
        private const val CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE"

        @Volatile
        private var instance: NetworkMonitorManager? = null

        @JvmStatic
        fun getInstance(): NetworkMonitorManager {
            // Double-checked locking. The volatile field lets the unlocked read skip the lock once
            // set, and the check inside stops two threads from each creating an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = NetworkMonitorManager()
                    }
                }
            }
            return checkNotNull(instance)
        }
    }

    /**
     * 初始化
     * @param application 用于实时监听网络状态的 Application
     * @param jitterTime 网络变化抖动时间，默认1500 ms
     */
    fun init(application: Application, jitterTime: Long = DEFAULT_JITTER_TIME) {
        if (initialized) {
            return
        }
        this.application = application
        // Negative delays are clamped, so -200 becomes 0 and the dispatch is posted with no delay.
        this.jitterTime = if (jitterTime < 0L) 0L else jitterTime
        registerNetworkCallback(application)
        initialized = true
    }

    /**
     * 注册，监听网络状态的变化
     */
    private fun registerNetworkCallback(application: Application) {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        when {
            // API 24 and up follows the system default network. API 21 to 23 listens to networks
            // matching a default-built request instead.
            Build.VERSION.SDK_INT >= 24 ->
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            Build.VERSION.SDK_INT >= 21 ->
                connectivityManager?.registerNetworkCallback(
                    NetworkRequest.Builder().build(),
                    networkCallback
                )
            else -> {
                val intentFilter = IntentFilter()
                intentFilter.addAction(CONNECTIVITY_ACTION)
                application.registerReceiver(broadcastReceiver, intentFilter)
            }
        }
    }

    /**
     * 注册后需要调用反注册
     * @param any 接收网络变化的类，例如Activity、Service等
     */
    fun register(any: Any?) {
        if (any != null) {
            // Stores whatever list AnnotationUtils.scanReceiverMethods returns for this object.
            // register needs no prior init.
            receivers[any] = AnnotationUtils.scanReceiverMethods(any)
        }
    }

    /**
     * 解除注册
     * @param any 接收网络变化的类，例如Activity、Service等
     */
    fun unregister(any: Any?) {
        if (any != null) {
            receivers.remove(any)
        }
    }

    /**
     * 通知网络变化
     */
    private fun postStateChange(newState: NetworkState) {
        // Compares with the last delivered state only, not with a dispatch still waiting.
        if (state == newState) {
            return
        }
        // 取消之前的延时任务
        pendingDispatch?.let {
            handler.removeCallbacks(it)
        }
        // Example with the default 1500 ms: NONE from onLost at 0 ms is scheduled for 1500 ms. A
        // different state arriving at 800 ms removes it and is scheduled for 2300 ms, so receivers
        // see only the second.
        pendingDispatch = Runnable {
            val iterator = receivers.entries.iterator()
            while (iterator.hasNext()) {
                for (receiver in iterator.next().value) {
                    receiver.filter?.apply {
                        if (contains(newState)) {
                            // Invoked reflectively with the new state as its only argument. state
                            // is set only here, so if no filter contains newState nothing is
                            // recorded and the same state can be posted again.
                            receiver.method?.invoke(receiver.receiver, newState) //回调方法
                            state = newState
                        }
                    }
                }
            }
        }
        pendingDispatch?.apply {
            if (NetworkState.NONE == newState) {
                handler.postDelayed(this, jitterTime)
            } else {
                handler.postDelayed(this, jitterTime)
            }
        }
    }

    /**
     * API 21 及以上通过 ConnectivityManager.NetworkCallback 监听网络变化，
     * 变化经 jitterTime 去抖后再分发
     */
    inner class NetworkCallback : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // The network argument is unused; the state is read from NetworkStateUtils on the
            // application context.
            postStateChange(NetworkStateUtils.getNetworkState(application?.applicationContext))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            // Loss is reported as NONE directly, without a query.
            postStateChange(NetworkState.NONE)
        }
    }

    /**
     * API 21 以下通过 BroadcastReceiver 监听网络变化
     */
    inner class NetworkBroadcastReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.apply {
                // Intents with any other action are ignored.
                if (CONNECTIVITY_ACTION != action) {
                    return
                }
                postStateChange(NetworkStateUtils.getNetworkState(application?.applicationContext))
            }
        }
    }

}
