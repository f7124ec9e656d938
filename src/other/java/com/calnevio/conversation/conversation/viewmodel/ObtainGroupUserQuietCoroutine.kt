/*
 * Sends the push-quiet setting for a user or group to the server and, on success, applies it
 * locally. Success needs code 200 and a response count n above zero. A single user then has
 * settings, user table and cached info updated before a Main broadcast; a group only gets the
 * broadcast. Any failure posts false to groupUserState.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.broadcast.sender.QuietStateBroadcaster
import com.calnevio.base.conversation.ConversationSettings
import com.calnevio.base.database.DatabaseHolder
import com.calnevio.base.user.UserInfoRepository
import com.calnevio.base.utils.LiveDataUtils
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HistoryViewModel.obtainGroupUserQuiet(
    isOn: Boolean,
    isGroup: Boolean,
    id: Long
) {
    var b = false
    var flag: Int
    val response = friendRepositoryOf.setApnsQuiet(isOn, isGroup, id)
    // quiet state: 2 when switched on, 0 when switched off
    val state: Int = if (isOn) {
        2
    } else {
        0
    }
    // update type: 3 for a group, 1 for a single user
    flag = 3
    // Example: isOn true, isGroup false and n = 1 give flag 1 and state 2, so the broadcast
    // carries (1, id, 2).
    if (response.code == 200) {
        if (response.body != null && (response.body as PbUser.UserApnsSetQuietQueryResponse).n > 0) {
            b = true
            if (!isGroup) {
                flag = 1
                ConversationSettings.setQuiet(id, isOn)
                DatabaseHolder.userDao().updateQuietState(id, state)
                UserInfoRepository.refresh(id)
            }
        }
    }

    if (b) {
        withContext(Dispatchers.Main) {
            QuietStateBroadcaster.notifyQuietChanged(flag, id, state)
        }
    } else {
        LiveDataUtils.setValue(groupUserState, false)
    }
}
