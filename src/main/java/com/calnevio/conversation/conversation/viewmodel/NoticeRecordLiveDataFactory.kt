package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.noticeRecordLiveData
 * Function: Create a MutableLiveData of Int
 */
internal object NoticeRecordLiveDataFactory : Function0<MutableLiveData<Int>> {
    /**
     * Holds no initial value; getValue returns null until an Int is set.
     */
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData<Int>()
    }
}
