/*
 * Sets a MutableLiveData value on the main thread, whatever the calling thread. It sets the value
 * directly when already on that thread, and otherwise posts it to a Handler on the main looper
 * that is created once and then kept.
 */
package com.dorlarix.basic.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {

    private var mainHandler: Handler? = null

    private fun obtainMainHandler(): Handler {
        if (mainHandler == null) {
            synchronized(LiveDataUtils::class.java) {
                // The second check inside the lock means two threads racing here build only one
                // Handler.
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return checkNotNull(mainHandler)
    }

    fun <T> setValueOnMain(liveData: MutableLiveData<T>, value: T) {
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            //主线程直接设置
            liveData.value = value
        } else {
            //子线程使用MainHandler post
            obtainMainHandler().post { liveData.value = value }
        }
    }

    private class PostRunnable<T>(
        private var liveData: MutableLiveData<T>,
        private var value: T
    ) : Runnable {
        override fun run() {
            liveData.value = value
        }
    }

}
