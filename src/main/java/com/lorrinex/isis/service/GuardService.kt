package com.lorrinex.isis.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.lorrinex.isis.Isis

/**
 * Restarts the worker service every Isis.checkInterval ms while the user is logged in.
 */
class GuardService : Service() {

    private val handler = Handler(Looper.getMainLooper())

    private val check: Runnable = object : Runnable {
        override fun run() {
            val worker = Isis.workerClass
            if (worker != null && Isis.isLoggedIn()) {
                try {
                    startService(Intent(this@GuardService, worker))
                } catch (e: IllegalStateException) {
                    // Start not allowed while in the background; tried again on the next check.
                }
            }
            handler.postDelayed(this, Isis.checkInterval)
        }
    }

    override fun onCreate() {
        super.onCreate()
        running = true
        handler.postDelayed(check, Isis.checkInterval)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        handler.removeCallbacks(check)
        running = false
        super.onDestroy()
    }

    companion object {
        var running: Boolean = false
            private set

        @JvmStatic
        fun restartGuard() {
            Isis.app.startService(Intent(Isis.app, GuardService::class.java))
        }
    }
}
