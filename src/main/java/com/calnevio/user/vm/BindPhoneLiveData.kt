/*
 * Each invocation creates a separate, valueless MutableLiveData<Boolean>, and holders never share
 * one instance.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 绑定手机状态
 */
internal object BindPhoneLiveData : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
