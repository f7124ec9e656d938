/*
 * A factory object: each invoke returns a separate, valueless MutableLiveData for the
 * invite-and-cost bean, so two callers never share an instance.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.PrettyNumInviteAndCostBean

/**
 *@describe 邀请数量与花费
 */
object PrettyNumVMLdInviteCount: () -> MutableLiveData<PrettyNumInviteAndCostBean>{

    override fun invoke(): MutableLiveData<PrettyNumInviteAndCostBean> {
        return MutableLiveData()
    }
}
