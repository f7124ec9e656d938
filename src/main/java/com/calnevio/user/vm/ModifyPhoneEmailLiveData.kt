/*
 * Invoking this object builds a fresh, empty MutableLiveData of Boolean and Long pairs, with no
 * initial value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

internal object ModifyPhoneEmailLiveData : () -> MutableLiveData<Pair<Boolean, Long>> {
    /**
     * LiveData用于标记手机/邮箱换绑操作。
     *
     * 二元组的Boolean表示操作成功，Long为返回的"n"。
     */
    override fun invoke(): MutableLiveData<Pair<Boolean, Long>> = MutableLiveData()
}
