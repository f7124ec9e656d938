/*
 * Supplies a fresh, empty MutableLiveData holding two Boolean flags and an optional ViewError,
 * with a new instance built on each invoke call.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.viewmodel.ViewError

import kotlin.Triple
import kotlin.jvm.functions.Function0

private object AddGroupToContactsLiveDataProvider :
    Function0<MutableLiveData<Triple<Boolean, Boolean, ViewError?>>> {
    override fun invoke() = MutableLiveData<Triple<Boolean, Boolean, ViewError?>>()
}
