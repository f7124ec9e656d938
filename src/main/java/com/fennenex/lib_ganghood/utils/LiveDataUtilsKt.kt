/*
 * Extension form of LiveDataUtils.setValueSafely for any MutableLiveData.
 */
package com.fennenex.lib_ganghood.utils

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.postValueSafely(value: T) {
    LiveDataUtils.setValueSafely(this, value)
}
