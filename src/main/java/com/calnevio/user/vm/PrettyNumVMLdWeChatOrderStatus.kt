/*
 * A factory object: each invoke returns a new, valueless Boolean MutableLiveData.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

object PrettyNumVMLdWeChatOrderStatus : () -> MutableLiveData<Boolean>{

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
