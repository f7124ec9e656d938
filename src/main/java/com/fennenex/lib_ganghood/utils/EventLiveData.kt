/*
 * Routes postValue through LiveDataUtils.setValueSafely, so a post made on the main thread is
 * applied at once instead of being queued.
 */
package com.fennenex.lib_ganghood.utils

import androidx.lifecycle.MutableLiveData

/**
 * postValue 在主线程直接设置值，其它线程切换到主线程设置
 */
class EventLiveData<T> : MutableLiveData<T>() {
    override fun postValue(value: T) {
        LiveDataUtils.setValueSafely(this, value)
    }
}
