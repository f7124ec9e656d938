/*
 * Creates a new MutableLiveData<Int> on each invoke, with no initial value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object CloakingDelFactory : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}
