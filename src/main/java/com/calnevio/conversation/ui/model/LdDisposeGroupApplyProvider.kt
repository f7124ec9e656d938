/*
 * Each invoke makes a new MutableLiveData for a triple of a Boolean, a PbGroup.GroupApplyStatus
 * and an Int, with no initial value.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.dorlarix.im.PbGroup

import kotlin.Triple
import kotlin.jvm.functions.Function0

private object LdDisposeGroupApplyProvider :
    Function0<MutableLiveData<Triple<Boolean, PbGroup.GroupApplyStatus, Int>>> {
    override fun invoke() =
        MutableLiveData<Triple<Boolean, PbGroup.GroupApplyStatus, Int>>()
}
