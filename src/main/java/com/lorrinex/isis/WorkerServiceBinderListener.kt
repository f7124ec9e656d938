package com.lorrinex.isis

import android.os.IBinder

/**
 * Told when the worker service binds, and when its binder goes away.
 */
interface WorkerServiceBinderListener {
    fun onWorkerServiceBinderOK(binder: IBinder)

    fun onWorkerServiceBinderDeath()
}
