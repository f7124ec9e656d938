/*
 * Creates a new MutableLiveData holding a pair of booleans on each invoke, starting without a
 * value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import kotlin.Pair

internal object GroupNotificationLiveDataFactory : Function0<MutableLiveData<Pair<Boolean, Boolean>>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, Boolean>> {
        return MutableLiveData<Pair<Boolean, Boolean>>()
    }

}
