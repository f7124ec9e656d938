/*
 * Creates a separate empty MutableLiveData carrying a Pair of Boolean and Int on each call.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object GroupRemoveManagerLiveDataFactory : ()-> MutableLiveData<Pair<Boolean, Int>>{
    override fun invoke(): MutableLiveData<Pair<Boolean, Int>> {
        return MutableLiveData<Pair<Boolean, Int>>()
    }


}
