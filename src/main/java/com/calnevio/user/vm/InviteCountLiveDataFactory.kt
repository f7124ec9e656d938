/*
 * Singleton function object that creates a new, empty MutableLiveData for
 * PrettyNumInviteAndCostBean values on every invocation.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.serialize.PrettyNumInviteAndCostBean

object InviteCountLiveDataFactory: () -> MutableLiveData<PrettyNumInviteAndCostBean?> {
    override fun invoke(): MutableLiveData<PrettyNumInviteAndCostBean?> {
        return MutableLiveData()
    }
}
