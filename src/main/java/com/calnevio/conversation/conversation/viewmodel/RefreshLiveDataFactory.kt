package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.refreshLiveData
 * Function: Create a MutableLiveData of list of MessagePayload
 */
internal object RefreshLiveDataFactory : Function0<MutableLiveData<List<MessagePayload>>> {
    /**
     * A separate instance from the load-more holder, so each observer gets only its own lists.
     */
    override fun invoke(): MutableLiveData<List<MessagePayload>> {
        return MutableLiveData<List<MessagePayload>>()
    }
}
