/*
 * A factory object: each invoke returns a fresh Boolean MutableLiveData with no initial value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 *@describe 关注了 靓号
 */
object PrettyNumVMLdIsAttentionPrettyNum : () -> MutableLiveData<Boolean>{

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
