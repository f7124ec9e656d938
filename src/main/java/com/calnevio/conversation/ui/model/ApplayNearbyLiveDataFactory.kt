/*
 * When invoked as a no-argument function, it creates a new empty MutableLiveData<Int> on each
 * call.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object ApplayNearbyLiveDataFactory : ()-> MutableLiveData<Int>{
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }


}
