/*
 * Saves profile edits for the current user by one of two server routes. With no name-card id or no
 * nickname, the set fields go out as one modify query, and the reply code picks the outcome.
 * Otherwise the nickname is claimed with the card id through the coupon repository. Every path
 * that succeeds updates the cached official flag and passes the edits to saveModifyInfo.
 */
package com.calnevio.user.vm

import com.calnevio.base.bean.InfoModifyBean
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

internal suspend fun UserInfoSettingVM.setUserInfoWork(
    uniId: Long,
    nickName: String?,
    avatar: String?,
    gender: Int?,
    birthday: Long?,
    signature: String?,
) {
    // -1 means no card id; a null nickname also forces this route, because the card route sends
    // only a name.
    if (uniId == -1L || nickName == null) {
        val uP = PbUser.UserBasicInfoModifyQuery.newBuilder()
        // Null arguments are left out of the query, so only the given fields are sent.
        if (avatar != null) uP.addAvatar(avatar)
        if (nickName != null) uP.addName(nickName)
        if (gender != null) uP.addGender(gender)
        if (birthday != null) uP.addBirthday(birthday)
        if (signature != null) uP.addSignature(signature)
        val res = userSetRepository.userInfoModify(uP.build())
        when (res.code) {
            // Codes 450 and 451 save nothing here; both only post the edits, with the flag true or
            // false, for the observer to handle.
            450 -> {
                canModifyByCardLiveData.postValue(
                    InfoModifyBean(
                        true, avatar, nickName, gender, birthday, signature
                    )
                )
            }

            451 -> {
                canModifyByCardLiveData.postValue(
                    InfoModifyBean(
                        false, avatar, nickName, gender, birthday, signature
                    )
                )
            }

            else -> {
                if (disposeSimpleResultWithDefaults(res)) {
                    SpUserHelper.instance.official = res.body!!.official
                    saveModifyInfo(
                        InfoModifyBean(
                            false, avatar, nickName, gender, birthday, signature
                        )
                    )
                }
            }
        }
    } else {
        val res = couponRepository.usedUniName(uniId, nickName)
        if (res.success()) {
            SpUserHelper.instance.official = res.body!!.official
            BusProxy.post("coupon_count_refresh", true)
            saveModifyInfo(InfoModifyBean(false, nickName = nickName))
        } else {
            sendError(res.code, res.error)
        }
    }
}
