/*
 * Each invocation returns a new, empty LiveData carrying raw ByteArray values.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 * 绑定电话短信验证返回的key
 */
internal object SmsVerifyLiveData : () -> MutableLiveData<ByteArray> {
    override fun invoke(): MutableLiveData<ByteArray> = MutableLiveData()
}
