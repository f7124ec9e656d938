/*
 * Function object that returns a new, empty Boolean MutableLiveData on every invocation.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object PhoneCheckLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
