/*
 * Sets a group's notification quiet level on the server and, only when the server confirms the
 * change, stores it in the mute-config cache and the group table and broadcasts it on the main
 * thread. Every outcome, thrown errors included, posts a triple of success flag, group Qid and
 * requested level to settingLiveData, so observers must check the flag before treating the level
 * as applied.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.broadcast.setting.ConversationSettingBroadcaster
import com.calnevio.base.database.Dao
import com.calnevio.base.http.repository.MessageRepository
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.message.MuteConfigGetter
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.utils.Qid
import com.dorlarix.im.PbUser
import kotlin.Triple
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MuteSettingViewModel : BaseViewModel() {

    private val repository by lazy { MessageRepository() }

    val settingLiveData: MutableLiveData<Triple<Boolean, Qid, Int>> by lazy { MutableLiveData() }

    fun setGroupMuteState(gid: Long, state: Int) {
        launchOnIoTryCatch({
            val response = MsgApi.getApi().setApnsQuietGroup(state, gid)
            // Success needs code 200, a non-null body and a positive n. A null body or a
            // non-positive n posts failure, and a body of another type throws and ends in the
            // error handler.
            val body = response.data as PbUser.UserApnsSetQuietQueryResponse?
            if (200L == response.code && body != null && body.n > 0L) {
                //静默成功，写入缓存
                // The group's level under its type-3 key, as the settings page and the chat read it.
                MuteConfigGetter.setUserMuteConfig(gid, state)
                //更新群数据库
                Dao.groupInfoDao()?.updateMute(gid, state)

                // The broadcast runs on the main thread. Because withContext suspends until it
                // returns, listeners are notified before settingLiveData gets the success value.
                withContext(Dispatchers.Main) {
                    //广播会话设置变更
                    ConversationSettingBroadcaster.notifyConversationSettingChanged(3, gid, state)
                }
                // postValue is used because the coroutine is back on the IO dispatcher here.
                settingLiveData.postValue(Triple(true, Qid.createTypeThree(gid), state))
            } else {
                settingLiveData.postValue(Triple(false, Qid.createTypeThree(gid), state))
            }
        }, {
            // Any exception from the request, cache or database steps is logged and reported as a
            // failure for the same group and level.
            LogUtil.e(it)
            settingLiveData.postValue(Triple(false, Qid.createTypeThree(gid), state))
        })
    }
}
