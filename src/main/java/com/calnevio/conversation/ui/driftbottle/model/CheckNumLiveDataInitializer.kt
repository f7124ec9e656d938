/*
 * Supplies a new, empty MutableLiveData that holds a Boolean paired with a
 * MomentTimesQueryResponse and has no value until one is set.
 */
package com.calnevio.conversation.ui.driftbottle.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbMoment

internal object CheckNumLiveDataInitializer : () -> MutableLiveData<Pair<Boolean, PbMoment.MomentTimesQueryResponse>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, PbMoment.MomentTimesQueryResponse>> {
        return MutableLiveData()
    }
}
