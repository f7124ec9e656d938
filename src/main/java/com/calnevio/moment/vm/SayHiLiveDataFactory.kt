/*
 * Singleton function object returning a new, valueless MutableLiveData on each call, holding a
 * Boolean paired with a mutable SayHiBean list.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.SayHiBean

internal object SayHiLiveDataFactory:()->MutableLiveData<Pair<Boolean,MutableList<SayHiBean>>>{
    override fun invoke(): MutableLiveData<Pair<Boolean, MutableList<SayHiBean>>> {
        return MutableLiveData()
    }
}
