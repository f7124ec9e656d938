/*
 * Singleton function object returning a new, valueless MutableLiveData on each call, holding a
 * String paired with a MomentBean.
 */
package com.calnevio.moment.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.model.bean.serialize.MomentBean

internal object MomentPairLiveDataFactory2:()-> MutableLiveData<Pair<String, MomentBean>>{
    override fun invoke(): MutableLiveData<Pair<String, MomentBean>> {
        return MutableLiveData<Pair<String, MomentBean>>()
    }
}
