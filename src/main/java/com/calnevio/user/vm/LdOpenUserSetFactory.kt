/*
 * Creates a new MutableLiveData pairing a Boolean with a Long on each invoke, initially without a
 * value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

internal object LdOpenUserSetFactory : Function0<MutableLiveData<Pair<Boolean, Long>>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, Long>> {
        return MutableLiveData<Pair<Boolean, Long>>()
    }

}
