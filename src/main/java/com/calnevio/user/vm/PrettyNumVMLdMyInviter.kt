/*
 * A factory object: each invoke returns a new MutableLiveData holding a Boolean flag paired with a
 * possibly null user row.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.database.entity.UserTable

/**
 *@describe 我的邀请人
 */
object PrettyNumVMLdMyInviter : () -> MutableLiveData<Pair<Boolean, UserTable?>>{

    override fun invoke(): MutableLiveData<Pair<Boolean, UserTable?>> {
        return MutableLiveData()
    }
}
