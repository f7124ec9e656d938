/*
 * Toggles one privacy flag by XOR-ing its number into the cached privacy set and sending the
 * result; the cache changes only if the server reports n above zero.
 */
package com.calnevio.user.vm

import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.im.PbUser

internal suspend fun UserInfoSettingVM.setUserPrivacyWork(type: PbUser.UserPrivSetsFlags) {
    // For example, a cached 5 with flag number 4 gives 1, which clears that bit, while flag number
    // 2 would give 7.
    val tempSet =
        SpUserHelper.instance.privacySet xor type.number.toLong()
    val res = userSetRepository.userSetPrivacy(tempSet)
    if (disposeSimpleResultWithDefaults(res, true)) {
        if (res.body!!.n > 0) {
            //开启成功
            SpUserHelper.instance.privacySet = tempSet
            privacySetLiveData.postLiveDataValue(Pair(true, type))
        } else {
            privacySetLiveData.postLiveDataValue(Pair(false, type))
        }
    } else {
        privacySetLiveData.postLiveDataValue(Pair(false, type))
    }
}
