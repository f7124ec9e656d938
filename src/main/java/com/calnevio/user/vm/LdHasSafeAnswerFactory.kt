/*
 * Creates a new MutableLiveData<Int> on each invoke, with no value until set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object LdHasSafeAnswerFactory : Function0<MutableLiveData<Int>> {
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }

}
