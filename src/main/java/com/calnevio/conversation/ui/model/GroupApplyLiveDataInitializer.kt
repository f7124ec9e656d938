/*
 * Each invoke() builds a new, valueless MutableLiveData for a Boolean paired with a GroupApplyBean
 * list, acting as a no-argument factory.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.serialize.GroupApplyBean

internal object GroupApplyLiveDataInitializer : Function0<MutableLiveData<Pair<Boolean, List<GroupApplyBean>>>> {
    override fun invoke(): MutableLiveData<Pair<Boolean, List<GroupApplyBean>>> = MutableLiveData()
}
