package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.dorlarix.im.PbUserEx

/**
 * 绑定电话检查结果
 */
internal object PhoneCheckLiveData : () -> MutableLiveData<PbUserEx.PhoneCheckQueryResponse> {
    /**
     * A separate instance per call, so posted responses never leak between holders.
     */
    override fun invoke(): MutableLiveData<PbUserEx.PhoneCheckQueryResponse> = MutableLiveData()
}
