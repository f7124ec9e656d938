/*
 * Creates a new MutableLiveData<LiveGroupDetailBack> each time, and because the object holds no
 * state, repeated calls never return the same holder.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.conversation.bean.LiveGroupDetailBack

internal object GroupInfoLiveDataFactory :
    () -> MutableLiveData<LiveGroupDetailBack> {
    override fun invoke(): MutableLiveData<LiveGroupDetailBack> {
        return MutableLiveData<LiveGroupDetailBack>()
    }

}
