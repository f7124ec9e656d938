/*
 * MutableLiveData whose postValue delegates to LiveDataUtils.setValueOnMainThread, not the
 * inherited posting.
 */
package com.calnevio.base.utils

import androidx.lifecycle.MutableLiveData

/**
 * 自定义LiveData 改变其触发事件
 **/
class EventLiveData<T> : MutableLiveData<T>() {
    override fun postValue(value: T) {
        LiveDataUtils.setValueOnMainThread(this, value)
    }
}
