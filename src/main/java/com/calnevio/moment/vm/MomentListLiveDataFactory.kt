/*
 * Supplies a fresh MutableLiveData holding a flag paired with a moment list, created per
 * invocation.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.MomentBean

object MomentListLiveDataFactory : () -> MutableLiveData<Pair<Boolean, List<MomentBean>>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, List<MomentBean>>>()
}
