/*
 * Each invoke builds a new MutableLiveData for a list of Long values, with no value set yet.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

import kotlin.jvm.functions.Function0

private object LdLetMemberOutProvider : Function0<MutableLiveData<List<Long>>> {
    override fun invoke(): MutableLiveData<List<Long>> {
        return MutableLiveData()
    }
}
