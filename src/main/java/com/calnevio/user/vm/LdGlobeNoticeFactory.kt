/*
 * Creates a new MutableLiveData<Boolean> on each invoke, whose value stays null until first set.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

internal object LdGlobeNoticeFactory : kotlin.jvm.functions.Function0<androidx.lifecycle.MutableLiveData<Boolean>> {
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
