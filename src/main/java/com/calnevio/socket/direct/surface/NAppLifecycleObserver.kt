/*
 * Records whether the process is in the background from ProcessLifecycleOwner events. On each
 * return to the foreground it calls resume on every registered delegate.
 */
package com.calnevio.socket.direct.surface

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calnevio.logger.LogUtil

class NAppLifecycleObserver : LifecycleObserver {

    companion object {
        /**
         * 是否位于后台运行。
         */
        var inBackground = false
            /**
             * Only the lifecycle callbacks below write this flag.
             */
            private set
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        LogUtil.instance.logInfo("==>  app runs in the BACKGROUND.")
        inBackground = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        LogUtil.instance.logInfo("==>  app runs in the FOREGROUND.")
        inBackground = false
        // 回到前台后恢复所有的Socket客户端。
        NApiDelegate.getDelegates().forEach {
            // Runs over a copy of the delegates taken under the manager lock.
            it.resume()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogUtil.instance.logError(
            NAppLifecycleObserver::class.java.simpleName, "==>  app DESTROY."
        )
    }
}
