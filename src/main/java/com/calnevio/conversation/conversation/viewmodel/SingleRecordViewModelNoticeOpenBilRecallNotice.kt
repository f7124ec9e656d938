/*
 * A singleton function object that returns a new MutableLiveData of one MessagePayload on each
 * invoke, with no value set.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calnevio.base.bean.MessagePayload

internal object SingleRecordViewModelNoticeOpenBilRecallNotice : () -> MutableLiveData<MessagePayload> {
    override fun invoke(): MutableLiveData<MessagePayload> {
        return MutableLiveData()
    }
}
