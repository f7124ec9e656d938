/*
 * Produces a fresh MutableLiveData of a Triple holding a non-null ViewError, a Boolean and a
 * String, and every call returns a distinct empty instance.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.ViewError

internal object GroupLablesLiveDataFactory :
    ()-> MutableLiveData<Triple<ViewError, Boolean, String>> {
    override fun invoke(): MutableLiveData<Triple<ViewError, Boolean, String>> {
        return MutableLiveData<Triple<ViewError, Boolean, String>>()
    }

}
