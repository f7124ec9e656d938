/*
 * Singleton function object returning a new, valueless MutableLiveData on each invocation, holding
 * a MomentTimesQueryResponse.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbMoment

internal object MomentTimesLiveDataFactory:()->MutableLiveData<PbMoment.MomentTimesQueryResponse>{
    override fun invoke(): MutableLiveData<PbMoment.MomentTimesQueryResponse> {
        return MutableLiveData<PbMoment.MomentTimesQueryResponse>()
    }
}
