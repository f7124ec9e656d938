/*
 * Caches the auto-reply settings, set directly or fetched from the message API, and reports
 * whether auto-reply is on and which text to send, using a default string when the text is empty.
 */
package com.calnevio.base.autores

import com.calnevio.base.R
import com.calnevio.base.imp.MsgApi
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync

object AutoResponseSettingController {

    const val TAG = "AUTO_RESPONSE_SETTING_CONTROLLER"

    /**
     * Holds the enabled flag, the reply text and the expiry in server time; an expiry of 0 means
     * none.
     */
    private var config = Triple(false, "", 0L)

    fun getAutoContent() =
        if (config.second.isEmpty()) UiUtil.getString(R.string.default_auto_content) else config.second

    fun setConfig(newConfig: Triple<Boolean, String, Long>) {
        config = newConfig
    }

    fun isAutoResponseActive() =
        config.first && (config.third == 0L || config.third > ServerSync.currentServerTime())

    suspend fun loadConfig() {
        val response = MsgApi.getInstance().getAutoReply()
        // Any other code keeps the current config.
        if (response.code == 200L) {
            val responseBody = response.data
            responseBody?.reply?.let {
                config = Triple(
                    it.open && !(it.expire != 0L && it.expire <= ServerSync.currentServerTime()),
                    it.txt,
                    it.expire
                )
            } ?: LogUtil.logDebug("$TAG --> Error body is empty")
        }
    }
}
