/*
 * Reacts to app-wide start and stop events by recording whether the app is in the background and
 * asking the client to reconnect on each switch. Each direction has its own stopwatch, so a repeat
 * of the same event soon after the last one is dropped.
 */
package com.calnevio.socket.client.surface

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.calnevio.logger.LogUtil
import com.calnevio.utils.common.Stopwatch

/**
 *desc   : App前后台监听
 */
class AppLifecycleObserver:LifecycleObserver {
    companion object{
        var isInBackground:Boolean = false
            private set
    }
    private val foregroundStopwatch by lazy {
        Stopwatch()
    }
    private val backgroundStopwatch by lazy {
        Stopwatch()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground(){
        val elapsedTime = backgroundStopwatch.elapsedTime
        // A reading from 1 to 499 counts as a repeat that came too soon and is ignored; 0, or 500
        // and above, proceeds and restarts the stopwatch.
        if(elapsedTime in 1..499){
            return
        }
        backgroundStopwatch.start()
        LogUtil.logInfo("==>  app runs in the BACKGROUND.")
        isInBackground = true
        SocketApi.requireConfig().clientApi.reconnect()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground(){
        val elapsedTime = foregroundStopwatch.elapsedTime
        if(elapsedTime in 1..499){
            return
        }
        foregroundStopwatch.start()
        LogUtil.logInfo("==>  app runs in the FOREGROUND.")
        isInBackground = false
        SocketApi.requireConfig().clientApi.reconnect()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(){
        LogUtil.logError(AppLifecycleObserver::class.java.simpleName,"==>  app DESTROY.")
    }
}
