/*
 * Singleton function object returning a new, valueless MutableLiveData on each call, holding an
 * Int paired with a MomentCallStatus.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbMoment

internal object CallStatusLiveDataFactory:()->MutableLiveData<Pair<Int, PbMoment.MomentCallStatus>>{
    override fun invoke(): MutableLiveData<Pair<Int, PbMoment.MomentCallStatus>> {
        return MutableLiveData<Pair<Int, PbMoment.MomentCallStatus>>()
    }
}
