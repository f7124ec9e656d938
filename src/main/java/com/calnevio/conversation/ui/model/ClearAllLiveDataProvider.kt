/*
 * Each invoke call returns a new MutableLiveData of Boolean with no value set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

private object ClearAllLiveDataProvider : Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData<Boolean>()
}
