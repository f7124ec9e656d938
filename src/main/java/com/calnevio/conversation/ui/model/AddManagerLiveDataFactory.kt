/*
 * Each invocation returns a new, empty MutableLiveData typed for two Boolean flags and an optional
 * ViewError.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ViewError

class AddManagerLiveDataFactory: () -> MutableLiveData<Triple<Boolean, Boolean, ViewError?>> {
    override fun invoke(): MutableLiveData<Triple<Boolean, Boolean, ViewError?>> {
        return MutableLiveData()
    }
}
