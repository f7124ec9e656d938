/*
 * Creates a new MutableLiveData for a MessagePayload list each time it is invoked, starting with
 * no value set.
 */
package com.calnevio.conversation.ui.report.model

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.MessagePayload

internal object RefreshLiveDataInitializer : () -> MutableLiveData<List<MessagePayload>> {
    override fun invoke(): MutableLiveData<List<MessagePayload>> = MutableLiveData<List<MessagePayload>>()
}
