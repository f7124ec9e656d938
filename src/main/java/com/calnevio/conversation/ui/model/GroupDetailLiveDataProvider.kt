/*
 * Builds a new MutableLiveData for a GroupDetail on every invoke, and observers see nothing until
 * a value is set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.conversation.ui.entity.GroupDetail

import kotlin.jvm.functions.Function0

private object GroupDetailLiveDataProvider : Function0<MutableLiveData<GroupDetail>> {
    override fun invoke() = MutableLiveData<GroupDetail>()
}
