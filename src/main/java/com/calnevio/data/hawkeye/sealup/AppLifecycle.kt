package com.calnevio.data.hawkeye.sealup

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Follows the app between foreground and background and hands each change to [UpdateTimer].
 * It starts watching on first use, which must be on the main thread.
 */
internal object AppLifecycle : DefaultLifecycleObserver {

    @Volatile
    private var foreground = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun isForeground(): Boolean = foreground

    override fun onStart(owner: LifecycleOwner) {
        foreground = true
        UpdateTimer.obtainInstance().onForegroundChanged(true)
    }

    override fun onStop(owner: LifecycleOwner) {
        foreground = false
        UpdateTimer.obtainInstance().onForegroundChanged(false)
    }
}
