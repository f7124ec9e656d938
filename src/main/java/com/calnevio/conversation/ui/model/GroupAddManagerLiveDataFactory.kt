/*
 * Produces a new MutableLiveData holding a Triple of two Booleans and a nullable ViewError, and
 * each call yields a separate, initially empty instance.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.viewmodel.ViewError

internal object GroupAddManagerLiveDataFactory :
    ()-> MutableLiveData<Triple<Boolean, Boolean, ViewError?>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, Boolean, ViewError?>> {
        return MutableLiveData<Triple<Boolean, Boolean, ViewError?>>()
    }
}
