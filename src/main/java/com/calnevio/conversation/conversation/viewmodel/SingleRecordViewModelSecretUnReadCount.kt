package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * LiveData to update number of unread secret messages
 */
internal object SingleRecordViewModelSecretUnReadCount : () -> MutableLiveData<Int> {
    /**
     * Starts with no value, so observers get nothing until a count is posted.
     */
    override fun invoke(): MutableLiveData<Int> {
        return MutableLiveData()
    }
}
