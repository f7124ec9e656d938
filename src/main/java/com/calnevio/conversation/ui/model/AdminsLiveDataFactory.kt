/*
 * Each invocation returns a new, empty MutableLiveData typed to carry a pair of strings.
 */
package com.calnevio.conversation.ui.model

import androidx.lifecycle.MutableLiveData

class AdminsLiveDataFactory: () -> MutableLiveData<Pair<String, String>> {
    override fun invoke(): MutableLiveData<Pair<String, String>> {
        return MutableLiveData()
    }
}
