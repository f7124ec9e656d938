/*
 * Each invocation builds its own empty LiveData for a PbSign.Sign, and instances are never reused.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.dorlarix.im.PbSign

internal object VerifyPhoneGetSignLiveData : () -> MutableLiveData<PbSign.Sign> {
    /**
     * 请求换验证电话号码所使用的Sign
     */
    override fun invoke(): MutableLiveData<PbSign.Sign> = MutableLiveData()
}
