/*
 * Each invocation returns a new, empty MutableLiveData typed for a non-null ViewError, a Boolean
 * and a String.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.ViewError

class LablesLiveDataFactory: () -> MutableLiveData<Triple<ViewError, Boolean, String>> {
    override fun invoke(): MutableLiveData<Triple<ViewError, Boolean, String>> {
        return MutableLiveData()
    }
}
