/*
 * A factory object: each invoke returns a new, empty Boolean MutableLiveData.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

/**
 *@describe  跟绑定邀请人有关
 */
object PrettyNumVMLdBindInviter : () -> MutableLiveData<Boolean>{

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
