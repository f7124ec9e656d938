/*
 * Accepts a say-hi friend apply, marks the user as a friend in cache and database with refreshed
 * online state, notifies observers on the main thread, then records the say-hi as agreed; on
 * failure it updates count-down or error live data instead.
 */
package com.calnevio.moment.vm

import com.calnevio.base.database.AppDatabase
import com.calnevio.base.database.kit.DbConverter
import com.calnevio.base.model.bean.serialize.SayHiBean
import com.calnevio.base.proxycontact.ContactObservable
import com.dorlarix.basic.utils.IdUtils
import com.calnevio.base.cache.UserCache
import com.calnevio.base.utils.ConversationHelper
import com.calnevio.base.utils.ListFilters
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.LiveDataUtils
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.im.PbFriend
import com.dorlarix.im.PbMoment

suspend fun MomentVM.sayHiDisposeAgreeCoroutine(
    bean: SayHiBean,
    position: Int
) {
    // agree first
    val statement = ListFilters.parseApplyStatement(bean.content, false)
    // A missing sign is sent as an empty byte array rather than null.
    val agreeResp = momentRepo.acceptFriendApply(bean.uid, bean.sign ?: ByteArray(0), statement)
    if (agreeResp.success()) {
        try {
            // modify db
            val user = bean.dbUser ?: UserCache.getUser(bean.uid)
            // Without a user from the bean or cache, local updates are skipped yet the say-hi is
            // still marked agreed.
            if (user != null) {
                user.isFriend = true
                user.sm = SimpleUtils.createSmData(statement, PbFriend.FriendApplyStatementDataTypes.FASDT_Accept)
                UserCache.putUser(user.uid, user)
                // Saved now so the friend flag persists even if the online query fails.
                AppDatabase.getInstance().userDao().insertSuspend(user)
                // get user state
                val onlineInfoResp = httpService.queryUsersOnlineInfo(listOf(user.uid))
                if (onlineInfoResp.success()) {
                    val infoList = onlineInfoResp.body!!.dataList
                    if (infoList.isNotEmpty()) {
                        // Only the first entry matters since one uid was queried; the user is
                        // saved again to keep the online fields.
                        DbConverter.updateUserOnline(infoList[0], user)
                        AppDatabase.getInstance().userDao().insertSuspend(user)
                    }
                }
                // notification
                switchMainThread {
                    ContactObservable.notifyUserChanged(user)
                    ConversationHelper.postFriendAccept(bean.uid, bean.content, IdUtils.nextMidBytes)
                }
            }
        } catch (e: Exception) {
            // failures while updating the user are ignored; the status is still set below
        }
    } else {
        // Code 412 posts false and 426 posts true to the count-down; other codes become a
        // ViewError.
        when (agreeResp.code) {
            412 -> {
                LiveDataUtils.update(countDownLiveData, false)
            }
            426 -> {
                LiveDataUtils.update(countDownLiveData, true)
            }
            else -> {
                LiveDataUtils.update(errorLiveData, ViewError(agreeResp.code, agreeResp.error))
            }
        }
        return
    }
    // mark as agreed
    sayHiDispose(bean, PbMoment.MomentCallStatus.AGREE, position)
}
