/*
 * Each invocation creates a new MutableLiveData for a list of moment tags.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MomentTagBean

object MomentTagListLiveDataFactory : () -> MutableLiveData<List<MomentTagBean>> {
    override fun invoke() = MutableLiveData<List<MomentTagBean>>()
}
