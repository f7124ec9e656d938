/*
 * Receives a ban status and a reason and posts them together as one pair to the view model's
 * accountBanData.
 */
package com.calnevio.user.vm

/**
 * 手机号码检查封禁回调
 */
internal class PhoneCheckBanListener(private val vm: RegisterLoginVM) : (Long, String) -> Unit {
    override fun invoke(banStatus: Long, banReason: String) {
        vm.accountBanData.postValue(banStatus to banReason)
    }
}
