/*
 * Refreshes the current user's cached record from stored preferences, copying the pretty expiry or
 * the VIP value as the bus tag selects, then writes the record back.
 */
package com.calnevio.user.vm

import com.calnevio.base.cache.UserCache
import com.dorlarix.basic.utils.SpUserHelper

internal suspend fun UserInfoSettingVM.updateSelfVipOrPrettyWork(busTag: String) {
    val user = UserCache.getUserWithExpiry(SpUserHelper.instance.userId)
    if (null != user) {
        if (busTag == "me_refresh_pretty") {
            user.prettyExpireTm = SpUserHelper.instance.prettyExpireTime
        } else if (busTag == "me_refresh_vip") {
            user.vip = SpUserHelper.instance.vipExpireTime
        }
        // Any other tag still rewrites the entry, unchanged.
        UserCache.putUser(SpUserHelper.instance.userId, user)
    }
}
