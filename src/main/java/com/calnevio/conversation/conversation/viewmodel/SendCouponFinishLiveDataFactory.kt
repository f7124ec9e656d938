package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Synthetic class for lambda inside ConversationRecordViewModel.ldSendCouponFinish
 * Function: Create a MutableLiveData of Boolean for sending coupon finish status
 */
internal object SendCouponFinishLiveDataFactory : Function0<MutableLiveData<Boolean>> {
    /**
     * Each call returns a new holder with no value, so observers get nothing until one is posted.
     */
    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData<Boolean>()
    }
}
