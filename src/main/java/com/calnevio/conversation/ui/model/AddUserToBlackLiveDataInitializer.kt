/*
 * Function object returning, on every invoke, a fresh MutableLiveData of GUser that starts with no
 * value.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GUser

internal object AddUserToBlackLiveDataInitializer : () -> MutableLiveData<GUser> {
    override fun invoke(): MutableLiveData<GUser> {
        return MutableLiveData()
    }
}
