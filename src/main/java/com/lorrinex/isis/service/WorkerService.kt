package com.lorrinex.isis.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * Base of the kept-alive service. A start command goes to doWork when matchesCommand accepts it,
 * otherwise to handleFallback unless handleOtherCommand has handled it.
 */
abstract class WorkerService : Service() {

    override fun onCreate() {
        super.onCreate()
        workers.add(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createForegroundNotification()?.let { startForeground(NOTIFICATION_ID, it) }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (matchesCommand(intent, flags, startId)) {
            doWork(intent, flags, startId)
        } else if (!handleOtherCommand(intent, flags, startId)) {
            handleFallback(intent, flags, startId)
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder = createBinder(intent)

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        onCleanup(rootIntent)
    }

    override fun onDestroy() {
        workers.remove(this)
        onCleanup(null)
        super.onDestroy()
    }

    /** The notification shown while the service runs in the foreground (API 26+), or null. */
    abstract fun createForegroundNotification(): Notification?

    /** Called when the service is removed or destroyed. */
    abstract fun onCleanup(intent: Intent?)

    /** Whether a start command is handed to [doWork]. */
    abstract fun matchesCommand(intent: Intent?, flags: Int, startId: Int): Boolean

    abstract fun doWork(intent: Intent?, flags: Int, startId: Int)

    /** True when a start command needs no further handling. */
    abstract fun handleOtherCommand(intent: Intent?, flags: Int, startId: Int): Boolean

    abstract fun handleFallback(intent: Intent?, flags: Int, startId: Int)

    abstract fun createBinder(intent: Intent?): IBinder

    companion object {
        private const val NOTIFICATION_ID = 0x1515

        private val workers = mutableListOf<WorkerService>()

        /**
         * Stops every running worker service.
         */
        @JvmStatic
        fun stopAll() {
            workers.toList().forEach { it.stopSelf() }
        }
    }
}
