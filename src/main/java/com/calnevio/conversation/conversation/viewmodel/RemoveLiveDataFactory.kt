package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.removeLiveData
 * Function: Create a MutableLiveData of Int
 */
internal object RemoveLiveDataFactory : Function0<MutableLiveData<Int>> {
    /**
     * Starts empty; observers receive an Int only after one is set.
     */
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}
