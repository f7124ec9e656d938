/*
 * Reads the current user's auto-reply configuration from the local user cache and publishes it,
 * and saves an edited configuration to the server. getAutomaticResponse posts the cached config to
 * autoInfoLiveData and also broadcasts it on the bus under "refresh_auto_reply". setAutoStatusInfo
 * calls the repository and then the message API, and reports the outcome on infoSettingLiveData or
 * through the base class error channels.
 */
package com.calnevio.user.vm

import androidx.lifecycle.MutableLiveData
import com.calnevio.base.autores.AutoConfig
import com.calnevio.base.cache.UserCache
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.user.repository.ReplyStatusRepository
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.postLiveDataValue
import com.dorlarix.im.PbMsg

class AutomaticResponseSettingViewModel : BaseViewModel() {

    private val rep: ReplyStatusRepository by lazy { ReplyStatusRepository() }

    /**
     * Carries the config that was just saved, so observers see exactly what was sent.
     */
    val infoSettingLiveData by lazy { MutableLiveData<AutoConfig>() }
    /**
     * Carries the cached config, or on failure a fallback config, so observers always get a value.
     */
    val autoInfoLiveData by lazy { MutableLiveData<AutoConfig>() }

    fun getAutomaticResponse() {
        launchOnIoTryCatchWithDefaults(
            block = {
                val autoConfig = UserCache.getAutoStatus(SpUserHelper.uid)
                autoInfoLiveData.postLiveDataValue(autoConfig)
                BusProxy.post("refresh_auto_reply", autoConfig)
            },
            error = { ex ->
                autoInfoLiveData.postLiveDataValue(
                    AutoConfig(
                        info = PbMsg.UserExtraInfo.newBuilder().build()
                    )
                )
                postThrowable(ex)
            },
        )
    }

    /**
     * Two requests in order: the auto-reply call runs only after the extra-info update succeeds.
     * infoSettingLiveData is posted only when both succeed. A null info throws and goes to
     * postThrowable.
     */
    fun setAutoStatusInfo(config: AutoConfig) {
        launchOnIoTryCatchWithDefaults(
            block = {
                val userExtraInfoResponse = rep.setUserExtraInfo(config.info!!)
                if (userExtraInfoResponse.success()) {
                    val response =
                        MsgApi.api.setAutoReply(
                            config.on,
                            config.txt,
                            config.start,
                            config.expire
                        )
                    // Only code 200 counts as success; any other code goes to sendError together
                    // with the server message.
                    if (response.code == 200L) {
                        infoSettingLiveData.postLiveDataValue(config)
                        // Returning here is what keeps a successful save from also reaching
                        // sendError.
                        return@launchOnIoTryCatchWithDefaults
                    }
                    sendError(response.code.toInt(), response.msg)
                } else {
                    postApiError(userExtraInfoResponse)
                }
            },
            error = { ex -> postThrowable(ex) }
        )

    }
}
