/*
 * Function object returning a fresh MutableLiveData of Boolean, initially unset, on each invoke.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object GroupMailLiveDataInitializer : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
