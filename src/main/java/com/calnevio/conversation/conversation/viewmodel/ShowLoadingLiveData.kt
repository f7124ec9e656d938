/*
 * Builds a new, empty MutableLiveData<Boolean?> per call; it holds no value until set.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

internal object ShowLoadingLiveData : () -> MutableLiveData<Boolean?> {

    override fun invoke(): MutableLiveData<Boolean?> {

        return MutableLiveData()

    }

}
