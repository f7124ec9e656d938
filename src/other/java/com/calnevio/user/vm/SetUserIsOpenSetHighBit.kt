/*
 * Sends the type shifted into the upper 32 bits, then on success xors those bits into the stored
 * public set and notifies observers.
 */
package com.calnevio.user.vm

import com.calnevio.base.utils.SpUserHelper
import com.dorlarix.im.PbSign

internal suspend fun UserInfoSettingVM.`setUserIsOpenSetHighBit`(type: Long, isClose:Boolean, pbSign: PbSign.Sign) {
        // Type 3 gives 12884901888.
        val singles = type shl (32)
        accessUserSetRepository.userIsOpenSetPositive(singles, isClose,pbSign).apply {
            if (checkResponse(this,true)){
                SpUserHelper.instance.setUserPubSet(singles xor (SpUserHelper.instance.userPubSet2))
                openUserSetLiveData.postValue(true to type)
            }
        }
    }
