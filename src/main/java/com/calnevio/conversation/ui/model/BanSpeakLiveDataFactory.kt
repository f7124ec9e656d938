/*
 * Creates an unset MutableLiveData<Long> on each invocation, so callers never share one holder.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object BanSpeakLiveDataFactory : ()-> MutableLiveData<Long>{
    override fun invoke(): MutableLiveData<Long> {
        return MutableLiveData<Long>()
    }

}
