/*
 * A factory object: each invoke returns a new Boolean MutableLiveData that holds no value yet.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 *@describe 兑换 靓号 Xid
 */
object PrettyNumVMLdExchangeXid : () -> MutableLiveData<Boolean>{

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
