/*
 * Function object that builds a new, initially unset MutableLiveData of a Long list per invoke.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object DelMemberLiveDataInitializer : () -> MutableLiveData<List<Long>> {
    override fun invoke(): MutableLiveData<List<Long>> {
        return MutableLiveData()
    }
}
