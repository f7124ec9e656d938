/*
 * Each invoke makes a new MutableLiveData that pairs a Boolean with a list of GroupApplyBean
 * entries, holding no value at first.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.model.bean.serialize.GroupApplyBean

import kotlin.Pair
import kotlin.jvm.functions.Function0

private object LdGroupApplyProvider : Function0<MutableLiveData<Pair<Boolean, List<GroupApplyBean>>>> {
    override fun invoke() = MutableLiveData<Pair<Boolean, List<GroupApplyBean>>>()
}
