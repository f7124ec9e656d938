/*
 * Supplies a new, empty MutableLiveData of Boolean on each invoke call and holds no state.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

private object ForwardViewModelContactsLiveData : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<kotlin.Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
