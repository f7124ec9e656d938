package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.loadMoreLiveData
 * Function: Create a MutableLiveData of a list of MessagePayload
 */
internal object LoadMoreLiveDataFactory : Function0<MutableLiveData<List<MessagePayload>>> {
    /**
     * Starts without a value; observers fire only after a page list is set or posted.
     */
    override fun invoke(): MutableLiveData<List<MessagePayload>> {
        return MutableLiveData<List<MessagePayload>>()
    }
}
