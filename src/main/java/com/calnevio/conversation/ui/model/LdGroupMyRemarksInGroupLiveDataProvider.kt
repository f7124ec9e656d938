/*
 * Each invoke returns a new MutableLiveData of String with no value set yet.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

private object LdGroupMyRemarksInGroupLiveDataProvider : Function0<MutableLiveData<String>> {
    override fun invoke() = MutableLiveData<String>()
}
