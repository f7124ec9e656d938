/*
 * Each invocation returns a new, empty MutableLiveData typed to hold a list of GroupUpgrade.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.dorlarix.basic.bean.GroupUpgrade

class ConfigLiveDataFactory: () -> MutableLiveData<List<GroupUpgrade>> {
    override fun invoke(): MutableLiveData<List<GroupUpgrade>> {
        return MutableLiveData()
    }
}
