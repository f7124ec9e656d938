/*
 * Each invocation returns a new, empty MutableLiveData holding a GroupUpgradeShow, visible only
 * inside the module.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.GroupUpgradeShow

internal class UpgradeShowLiveDataFactory: () -> MutableLiveData<GroupUpgradeShow> {
    override fun invoke(): MutableLiveData<GroupUpgradeShow> {
        return MutableLiveData()
    }
}
