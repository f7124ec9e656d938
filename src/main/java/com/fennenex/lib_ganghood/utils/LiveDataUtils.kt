/*
 * Sets LiveData values from any thread. On the main thread the value is assigned synchronously,
 * and on other threads a task is posted to a lazily created main-looper Handler.
 */
package com.fennenex.lib_ganghood.utils

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

/**
 *  LiveData 数据的修改工具
 */
object LiveDataUtils {
    private var mainHandler: Handler? = null

    // 私有内部类
    private class PostRunnable<T>(private val liveData: MutableLiveData<T>, private val value: T) : Runnable {
        override fun run() {
            liveData.value = value
        }
    }

    private fun <T> newPostRunnable(liveData: MutableLiveData<T>, value: T): PostRunnable<T> {
        return PostRunnable(liveData, value)
    }

    private fun <T> setLiveValue(liveData: MutableLiveData<T>, o: T) {
        liveData.value = o
    }

    /**
     * 获取主线程Handler
     * @return 主线程的Handler实例
     */
    private fun getMainHandler(): Handler {
        // Double-checked creation builds the Handler once on first use, and later calls skip the
        // lock.
        if (mainHandler == null) {
            synchronized(LiveDataUtils::class.java) {
                if (mainHandler == null) {
                    mainHandler = Handler(Looper.getMainLooper())
                }
            }
        }
        return checkNotNull(mainHandler)
    }

    /**
     * 安全设置LiveData的值（自动切换到主线程执行）
     * @param liveData 目标LiveData对象
     * @param value 要设置的值（允许为null）
     */
    fun <T> setValueSafely(liveData: MutableLiveData<T>, value: T) {
        // Posting happens only from other threads. Unlike MutableLiveData.postValue, each post is
        // queued separately, so quick successive values are all delivered in order rather than
        // merged into the latest.
        if (Thread.currentThread() == Looper.getMainLooper().thread) {
            liveData.value = value
            return
        }
        getMainHandler().post { setLiveValue(liveData, value) }
    }
}
