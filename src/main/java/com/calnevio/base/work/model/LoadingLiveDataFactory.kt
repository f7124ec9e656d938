/*
 * Supplies a new, valueless Boolean MutableLiveData on each call, used as a lazy initializer.
 */
package com.calnevio.base.work.model

import androidx.lifecycle.MutableLiveData

internal object LoadingLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
