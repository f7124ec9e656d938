/*
 * Returns a fresh MutableLiveData<GroupUpgradeShow> on each call, and it holds no value until the
 * caller assigns one.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.GroupUpgradeShow

internal object GroupUpgradeShowLiveDataFactory :()-> MutableLiveData<GroupUpgradeShow>{
    override fun invoke(): MutableLiveData<GroupUpgradeShow> {
        return MutableLiveData<GroupUpgradeShow>()
    }

}
