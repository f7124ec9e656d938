/*
 * Supplies a new, empty MutableLiveData of Boolean on each invocation.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData

object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
