/*
 * Creates a new empty MutableLiveData carrying a Pair of Boolean and Long whenever it is invoked.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object GroupAutoSilentLiveDataFactory : ()-> MutableLiveData<Pair<Boolean, Long>>{
    override fun invoke(): MutableLiveData<Pair<Boolean, Long>> {
        return MutableLiveData<Pair<Boolean, Long>>()
    }

}
