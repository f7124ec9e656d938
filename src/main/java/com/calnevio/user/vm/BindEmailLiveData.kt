/*
 * Each invocation returns a fresh, empty MutableLiveData<Boolean> with no value set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 绑定邮箱状态
 */
internal object BindEmailLiveData : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
