/*
 * Each invocation builds a separate MutableLiveData<String> whose value stays null until one is
 * set.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

internal object GroupAdminsLiveDataFactory : ()-> MutableLiveData<String>{
    override fun invoke(): MutableLiveData<String> {
        return MutableLiveData<String>()
    }


}
