/*
 * Creates a new MutableLiveData for a list of MessagePayload on every call, starting with no value
 * set.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload

internal object LoadMoreLiveDataInitializer : () -> MutableLiveData<List<MessagePayload>> {
    override fun invoke(): MutableLiveData<List<MessagePayload>> = MutableLiveData<List<MessagePayload>>()
}
