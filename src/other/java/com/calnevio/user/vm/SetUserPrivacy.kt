/*
 * Flips one privacy flag in the stored set by xor and sends the resulting mask. It reports true
 * with the item only when the response passes and its n is positive.
 */
package com.calnevio.user.vm

import com.calnevio.base.utils.SpUserHelper
import com.calnevio.base.utils.setValueSafely
import com.dorlarix.im.PbUser

internal suspend fun UserInfoSettingVM.`setUserPrivacy`(item: PbUser.UserPrivSetsFlags) {
        // Xor toggles the flag, so applying the same item twice restores the mask.
        val class2Type = SpUserHelper.instance.privacySet2 xor (item.number.toLong())
        accessUserSetRepository.userPrivacySet(class2Type).apply {
            //表示设置成功
            if (checkResponse(this,true)){
                val result = body!!
                if (result.n > 0){
                    SpUserHelper.instance.setPrivacySet(class2Type)
                    setValueSafely(privacySetLiveData,true to item)
                }else{
                    setValueSafely(privacySetLiveData,false to item)
                }
            }else{
                setValueSafely(privacySetLiveData,false to item)
            }
        }
    }
