/*
 * Supplies a new, empty MutableLiveData of Int on each invoke call and holds no state.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

private object ForwardViewModelForwardLiveData : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<kotlin.Int>> {
    override fun invoke(): MutableLiveData<Int> = MutableLiveData()
}
