/*
 * Factory lambda producing a new Boolean MutableLiveData, with no value set, on every call.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object ToggleInviteGroupLiveDataProvider : () -> MutableLiveData<Boolean>{
    override fun invoke() = MutableLiveData<Boolean>()
}
