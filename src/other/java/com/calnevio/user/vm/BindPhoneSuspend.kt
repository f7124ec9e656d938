/*
 * Parses the zone to an Int and sends the bind request. Only when disposeSimpleResult accepts the
 * result does it save the phone data and post true.
 */
package com.calnevio.user.vm

import com.dorlarix.im.PbUser

/**
 * 绑定手机号回调
 *
 * @param zone 电话区号
 * @param phoneNum 电话号码
 * @param verifyCode 验证码
 * @receiver 手机/邮箱解绑与重绑视图模型
 */
internal suspend fun PhoneEmailViewModule.bindPhoneSuspend(
    zone: String,
    phoneNum: String,
    verifyCode: String,
    isOut: Boolean
) {
    // "+86" becomes 86, and any other non-digits make toInt throw.
    zone
        .replace("+", "")
        .toInt()
        .also {
            phoneEmailRepositoryOf().userBindPhone(it, phoneNum, verifyCode, isOut)
                .let { result ->
                    if (!disposeSimpleResult(result, true))
                        // Because let and also are inline, this leaves bindPhoneSuspend entirely.
                        return
                }
            saveModifyPhoneData(phoneNum, it, PbUser.UserPhoneCheckModifyHows.UPCMH_UserPhoneCheckQuery, null)
            bindPhoneResult.postValue(true)
        }
}
