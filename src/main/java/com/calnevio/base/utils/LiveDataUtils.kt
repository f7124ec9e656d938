/*
 * Delivers LiveData values on the main thread for callers on any thread. A lazily created
 * main-looper Handler is shared by all calls, and every public entry point routes to
 * setValueOnMainThread.
 */
package com.calnevio.base.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData

object LiveDataUtils {

    private var mainHandler: Handler? = null

    private fun getMainHandler(): Handler {
        // Double-checked creation under the class lock, so concurrent first callers share one
        // Handler.
        if (mainHandler == null) {
            synchronized(LiveDataUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return checkNotNull(mainHandler)
    }

    private class PostRunnable<T>(private val liveData: MutableLiveData<T>, private val value: T) : Runnable {
        override fun run() {
            setLiveDataValue(liveData, value)
        }
    }

    private fun <T> setLiveDataValue(liveData: MutableLiveData<T>, o: T) {
        liveData.setValue(o)
    }

    private fun <T> createPostRunnable(liveData: MutableLiveData<T>, t: T): PostRunnable<T> {
        return PostRunnable(liveData, t)
    }

    fun <T> setValueOnMainThread(liveData: MutableLiveData<T>, value: T) {
        // On the main thread the value is set synchronously, so observers see it before this call
        // returns.
        if (Thread.currentThread() == Looper.getMainLooper().thread)
            setLiveDataValue(liveData, value)
        else {
            // Each background call posts its own runnable. MutableLiveData.postValue keeps only
            // the latest pending value, but here every value reaches observers, in posting order.
            getMainHandler().post { setLiveDataValue(liveData, value) }
        }
    }

    /** The same as [setValueOnMainThread]. */
    fun <T> post(liveData: MutableLiveData<T>, value: T) = setValueOnMainThread(liveData, value)

    /** The same as [setValueOnMainThread]. */
    fun <T> postValue(liveData: MutableLiveData<T>, value: T) = setValueOnMainThread(liveData, value)

    /** The same as [setValueOnMainThread]. */
    fun <T> setValue(liveData: MutableLiveData<T>, value: T) = setValueOnMainThread(liveData, value)

    /** The same as [setValueOnMainThread]. */
    fun <T> update(liveData: MutableLiveData<T>, value: T) = setValueOnMainThread(liveData, value)

}
