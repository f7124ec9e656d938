/*
 * Requests quiet mode on or off for a Qid from the server, then mirrors it locally. Failures post
 * false to muteSettingLiveData; success updates MuteConfigGetter, then the record list on the main
 * thread.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun RecordViewModel.setGroupUserQuiet(qid: Qid, isOn: Boolean) {
    // Mute level 2 when muting, 0 when unmuting; only type-three Qids use it.
    val status = if (isOn) 2 else 0
    val res = MsgApi.getInstance().setApnsQuietTarget(isOn, qid)
    if (res.data == null || 200L != res.code) {
        postLiveDataValue(muteSettingLiveData, false)
        return
    }
    val apnsSetQuietResponse = res.data as PbUser.UserApnsSetQuietQueryResponse
    // A non-positive n means the server applied nothing, so this is treated as failure.
    if (apnsSetQuietResponse.n <= 0) {
        postLiveDataValue(muteSettingLiveData, false)
        return
    }
    if (qid.isTypeThree) {
        MuteConfigGetter.setMuteLevel(qid.id, status)
    } else {
        MuteConfigGetter.setMuted(qid.id, isOn)
    }
    withContext(Dispatchers.Main) {
        applyGroupUserQuiet(qid, isOn)
    }
}
