package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.viewModelScope
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.viewmodel.BaseViewModel
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.postLiveDataValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecretRecordViewModel : BaseViewModel() {

    private fun setGroupUserQuiet(isOn: Boolean, qid: Qid) {
        viewModelScope.launch(Dispatchers.IO) {
            MsgApi.api.setApnsQuietTarget(isOn, qid).apply {
                if (200L == this.code && this.data != null) {
                    // A 200 response whose n is zero or less counts as a failure, so the mute
                    // cache is left unchanged.
                    if (this.data!!.n <= 0) {
                        muteSettingLiveData.postLiveDataValue(false)
                        return@launch
                    }
                    // The mute cache is updated on IO before the UI switches to Main.
                    MuteConfigGetter.updateGroupMute(qid.id, isOn)
                    withContext(Dispatchers.Main) {
                        updateGroupUserQuietUi(qid, isOn)
                    }
                } else {
                    muteSettingLiveData.postLiveDataValue(false)
                }
            }
        }
    }

    private fun updateConversationList(qidList: MutableList<Qid>) {
        viewModelScope.launch(Dispatchers.IO) {
            qidList.forEach {
                updateConversationByQid(it, false, false)
            }
        }
    }
}
