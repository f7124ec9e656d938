/*
 * Each invocation returns a new, empty MutableLiveData typed for two Boolean flags and an Int.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

class RemoveManagerLiveDataFactory: () -> MutableLiveData<Triple<Boolean, Boolean, Int>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, Boolean, Int>> {
        return MutableLiveData()
    }
}
