/*
 * Invoking the object returns a new, empty LiveData for a PbSign.Sign, separate from the phone
 * variant.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.dorlarix.im.PbSign

internal object VerifyEmailGetSignLiveData : () -> MutableLiveData<PbSign.Sign> {
    /**
     * 请求换验证邮箱所使用的Sign
     */
    override fun invoke(): MutableLiveData<PbSign.Sign> = MutableLiveData()
}
