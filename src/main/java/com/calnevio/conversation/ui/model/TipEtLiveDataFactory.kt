/*
 * Each invocation returns a new, empty MutableLiveData for a Boolean plus an optional ViewError,
 * visible only inside the module.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ViewError

internal class TipEtLiveDataFactory: () -> MutableLiveData<Pair<Boolean, ViewError?>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, ViewError?>> {
        return MutableLiveData()
    }
}
