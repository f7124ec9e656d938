/*
 * Function object returning a fresh MutableLiveData of PbTypes.GroupRoles with no value on each
 * invoke.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.im.PbTypes

internal object GroupRoleLiveDataInitializer : () -> MutableLiveData<PbTypes.GroupRoles> {
    override fun invoke(): MutableLiveData<PbTypes.GroupRoles> {
        return MutableLiveData<PbTypes.GroupRoles>()
    }
}
