/*
 * Each invocation returns a new, empty LiveData for an Int code paired with a String message.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

/**
 * 获取邮箱验证码回调
 */
internal object EmailCodeLiveData : () -> MutableLiveData<Pair<Int, String>> {
    override fun invoke(): MutableLiveData<Pair<Int, String>> = MutableLiveData()
}
