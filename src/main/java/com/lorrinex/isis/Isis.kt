package com.lorrinex.isis

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import androidx.annotation.StringRes
import com.lorrinex.isis.service.GuardService
import com.lorrinex.isis.service.WorkerService

/**
 * Keep-alive entry: starts and binds the worker service, keeps a guard service that restarts it
 * while the user is logged in, and hands the worker's binder to the registered listeners.
 */
object Isis {

    lateinit var app: Application
        private set

    /**
     * The worker started by startWorkerService; null before it.
     */
    var workerClass: Class<out WorkerService>? = null
        private set

    /**
     * Milliseconds between two checks of the guard service.
     */
    var checkInterval: Long = 0L
        private set

    private val binderListeners = mutableListOf<WorkerServiceBinderListener>()

    private var workerBound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            binderListeners.toList().forEach { it.onWorkerServiceBinderOK(service) }
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            binderListeners.toList().forEach { it.onWorkerServiceBinderDeath() }
        }
    }

    fun isAppInitialized(): Boolean = ::app.isInitialized

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String = app.getString(resId, *formatArgs)

    /**
     * Starts and binds [clazz], then starts the guard that checks it every [interval] ms.
     */
    fun startWorkerService(app: Application, clazz: Class<out WorkerService>, interval: Long) {
        this.app = app
        workerClass = clazz
        checkInterval = interval
        val intent = Intent(app, clazz)
        app.startService(intent)
        workerBound = app.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        GuardService.restartGuard()
    }

    /**
     * Unbinds the worker; with [isGuardDaemonProcess] the guard service is stopped as well.
     */
    fun release(isGuardDaemonProcess: Boolean) {
        if (!isAppInitialized() || workerClass == null) {
            return
        }
        if (workerBound) {
            app.unbindService(connection)
            workerBound = false
        }
        if (isGuardDaemonProcess) {
            app.stopService(Intent(app, GuardService::class.java))
        }
    }

    /**
     * Whether the guard service is running.
     */
    fun isRunning(): Boolean = GuardService.running

    fun addWorkerServiceBinderListener(listener: WorkerServiceBinderListener) {
        if (!binderListeners.contains(listener)) {
            binderListeners.add(listener)
        }
    }

    /**
     * The guard restarts the worker only while this is true.
     */
    fun setLoginState(login: Boolean) {
        preferences().edit().putBoolean("login_state", login).apply()
    }

    fun isLoggedIn(): Boolean = preferences().getBoolean("login_state", false)

    /**
     * Clears every value Isis keeps.
     */
    fun cleanPriKey() {
        preferences().edit().clear().apply()
    }

    private fun preferences() = app.getSharedPreferences("isis", Context.MODE_PRIVATE)
}
