/*
 * Supplies a new MutableLiveData<PbTypes.GroupRoles> each time it is invoked, and its value is
 * null until a role is set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbTypes

internal object GroupMeInLiveDataFactory : ()-> MutableLiveData<PbTypes.GroupRoles>{
    override fun invoke(): MutableLiveData<PbTypes.GroupRoles> {
        return MutableLiveData<PbTypes.GroupRoles>()
    }


}
