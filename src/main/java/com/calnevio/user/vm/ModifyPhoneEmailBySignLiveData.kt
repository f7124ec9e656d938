/*
 * Invoking the object yields a new, empty MutableLiveData for PbUser.PhoneEmailModify values, and
 * callers do not share it.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData

import com.dorlarix.im.PbUser

internal object ModifyPhoneEmailBySignLiveData : () -> MutableLiveData<PbUser.PhoneEmailModify> {
    /**
     * 通过Sign修改手机/邮箱的结果
     */
    override fun invoke(): MutableLiveData<PbUser.PhoneEmailModify> = MutableLiveData()
}
