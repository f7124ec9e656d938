/*
 * Extension form of LiveDataUtils.setValueOnMainThread for any MutableLiveData.
 */
@file:JvmName("LiveDataUtilsKt")

package com.calnevio.base.utils

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.setValueSafely(value: T) {
    LiveDataUtils.setValueOnMainThread(this, value)
}
