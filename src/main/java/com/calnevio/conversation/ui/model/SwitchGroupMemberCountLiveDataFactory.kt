/*
 * Each invocation returns a new, empty MutableLiveData for a single Boolean value.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

class SwitchGroupMemberCountLiveDataFactory: () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
