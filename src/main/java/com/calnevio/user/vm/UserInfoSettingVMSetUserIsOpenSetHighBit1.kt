package com.calnevio.user.vm

import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbSign

internal suspend fun UserInfoSettingVM.setUserIsOpenSetHighBitWork(
    type: Long,
    isClose: Boolean,
    sign: PbSign.Sign?
) {
    // Moves the type into the upper 32 bits, e.g. type 1 becomes 0x1_0000_0000.
    val tempType = type shl 32
    val res = userSetRepository.userIsOpenSetPositive(tempType, isClose, sign)
    if (disposeSimpleResultWithDefaults(res, true)) {
        // Sets that bit in the cached set when closing and clears it when opening.
        val openUserPubSet =
            if (isClose) SpUserHelper.instance.userPubSet or tempType
            else SpUserHelper.instance.userPubSet and tempType.inv()
        SpUserHelper.instance.userPubSet = openUserPubSet
        openUserSetLiveData.postValue(Pair(true, type))
    }
}
