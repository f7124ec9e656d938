/*
 * Each invocation creates a new MutableLiveData<Boolean> that starts unset and is not shared.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object HasNearbyGroupLiveDataFactory : ()-> MutableLiveData<Boolean>{
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }

}
