/*
 * Returns a separate, initially empty MutableLiveData<SetiEntity> on every invocation of this
 * function object.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.conversation.ui.entity.SetiEntity

internal object GroupFindStyleLiveDataFactory : ()-> MutableLiveData<SetiEntity>{
    override fun invoke(): MutableLiveData<SetiEntity> {
        return MutableLiveData<SetiEntity>()
    }


}
