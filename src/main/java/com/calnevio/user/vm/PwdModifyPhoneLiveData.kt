/*
 * Each invocation yields a new MutableLiveData<Boolean> that starts without a value.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object PwdModifyPhoneLiveData : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
