/*
 * Every invoke creates a separate MutableLiveData for a list of GroupInfoMember, holding no value
 * at first.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.GroupInfoMember

import kotlin.jvm.functions.Function0

private object GroupMembersLiveDataProvider : Function0<MutableLiveData<List<GroupInfoMember>>> {
    override fun invoke() = MutableLiveData<List<GroupInfoMember>>()
}
