/*
 * Singleton function object returning a new, valueless Boolean MutableLiveData per call.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataFactory2:()->MutableLiveData<Boolean>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }

}
