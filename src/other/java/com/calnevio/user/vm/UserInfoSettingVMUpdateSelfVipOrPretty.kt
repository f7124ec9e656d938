/*
 * Copies the pretty or VIP expiry time from SpUserHelper into the current user's cached UserTable,
 * as chosen by busTag, then passes it to UserCache.putAndSave.
 */
package com.calnevio.user.vm

import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.utils.SpUserHelper

suspend fun updateSelfVipOrPretty(busTag: String) {
    val userTable: UserTable? = UserCache.get2(SpUserHelper.getUid2())
    userTable ?: return
    // Any other busTag changes no field, yet the record is still passed to putAndSave.
    when (busTag) {
        "me_refresh_pretty" -> userTable.prettyExpireTm = SpUserHelper.getPrettyExpireTime2()
        "me_refresh_vip" -> userTable.vip = SpUserHelper.getVipExpireTime2()
    }
    UserCache.putAndSave(SpUserHelper.getUid2(), userTable)
}
