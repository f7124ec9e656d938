/*
 * Sends a mute request through repFriends. A non-200 code, an empty body or a count n of zero or
 * less posts false to muteSettingLiveData. Otherwise the setting is stored in MuteConfigGetter and
 * the matching payload is marked on the main thread.
 */
package com.calnevio.conversation.conversation.viewmodel

import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.utils.setValueSafely
import com.dorlarix.im.PbUser

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

    /**
     * 处理消息免打扰状态
     * @param isOn 是否开启
     * @param isGroup 是否群组
     * @param id 会话id
     * */
    internal suspend fun RecordViewModel.obtainGroupUserQuiet(
        isOn: Boolean,
        isGroup: Boolean,
        id: Long
    ) {
        var type = 1
        // Groups store mute as an Int, which is 2 when on and 0 when off.
        var mute = 0
        if (isOn) {
            mute = 2
        }
        val setQuietState = repFriends.setQuietState(isOn, isGroup, id)
        if (setQuietState.code != 200 || setQuietState.body == null) {
            setValueSafely(muteSettingLiveData, false)
            return
        }
        val userApnsSetQuietQueryResponse = setQuietState
            .body as PbUser.UserApnsSetQuietQueryResponse
        if (userApnsSetQuietQueryResponse.n <= 0) {
            setValueSafely(muteSettingLiveData, false)
            return
        }

        if (!isGroup) {
            MuteConfigGetter.setMuteForUser(id, isOn)
        } else {
            MuteConfigGetter.setMuteForGroup(id, mute)
            // findPosition looks up groups with type 3 and users with type 1.
            type = 3
        }

        withContext(Dispatchers.Main) {
            val index = findPosition(type, id)
            // The bounds check skips the update when findPosition returns a negative or
            // out-of-range index.
            if (index >= 0 && index <= payloads.size - 1) {
                payloads[index].setMute(isOn)
                informer?.updateItemAt(index)
                notifyPayloadsChanged()
            }
        }
    }
