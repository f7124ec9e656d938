/*
 * Holds the most recent push token and uploads it through MsgApi.setApnsToken, with at most one
 * request in flight. onPushToken stores a new non-blank token, and handleLogin starts an upload of
 * any token still pending. postPushTokenToServer clears the token on success, or schedules a
 * delayed retry on failure. The volatile posting flag keeps calls from overlapping.
 */
package com.calnevio.base.imp

import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.push.PushBusiness
import com.calnevio.push.PushConfig
import com.calnevio.socket.client.surface.ApiDelegate
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.socket.client.surface.MessageResponse
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.google.protobuf.MessageLite
import com.dorlarix.basic.ext.isBlankText

class PushTokenReporter private constructor() :
    PushBusiness.OnPushTokenListener,
    LoginHandler {

    companion object {
        @Volatile
        private var instance: PushTokenReporter? = null
        /**
         * Double-checked locking: the volatile field plus the second null check under the lock
         * mean only one instance is created, even when several threads race.
         */
        fun obtain(): PushTokenReporter {
            if (instance == null) {
                synchronized(PushTokenReporter::class.java) {
                    if (instance == null)
                        instance = PushTokenReporter()
                }
            }
            return checkNotNull(instance)
        }
    }

    /**
     * 重试的次数
     */
    @Volatile
    private var retryCount = 0

    @Volatile
    private var posting = false

    @Volatile
    private var pushToken: String = ""

    private fun postPushTokenToServer() {
        if (pushToken.isNotEmpty() && !posting) {
            posting = true
            CoroutineTaskHelper.instance.runTask {
                // Re-checked inside the task because a success path may already have cleared the
                // token.
                if (pushToken.isEmpty()) return@runTask
                val token = pushToken
                val response = MsgApi.getInstance().setApnsToken(token)
                if (200L == response.code && null != response.data) {
                    LogUtil.instance.logWarn("==>push Post push token success... token=$pushToken")
                    // The token is cleared only if it was not replaced while the request ran. A
                    // newer token from onPushToken survives and is sent by the next line.
                    if (pushToken == token) pushToken = ""
                    posting = false
                    retryCount = 0
                    if (pushToken.isNotEmpty()) postPushTokenToServer()
                } else {
                    posting = false
                    // Compares the count before this attempt was added
                    if (retryCount++ <= 3) {
                        // posting was cleared above, so this delayed call can start a new request.
                        UiUtil.postDelayed(5000) { postPushTokenToServer() }
                        LogUtil.instance.logError(
                            "==>push Post push token failure... retryCount=$retryCount",
                        )
                    } else
                        LogUtil.instance.logError(
                            "==>push Post push token failure... $response",
                        )
                }
            }
        }
    }

    override fun handleLogin(lite: MessageLite?, data: Any?): Boolean {
        // Resets the retry budget so a login gets a fresh set of attempts for a pending token.
        if (pushToken.isNotEmpty() && !posting) {
            retryCount = 0
            postPushTokenToServer()
        }
        return false
    }

    override fun onPushToken(pushToken: String, config: PushConfig?) {
        LogUtil.instance.logWtf("==>push Register rom push success. Push token:$pushToken")
        if (!isBlankText(pushToken) && pushToken != this.pushToken) {
            this.pushToken = pushToken
            // Uploads at once only while ApiDelegate.isReconnecting() is true. Otherwise the token
            // waits in pushToken until handleLogin runs.
            if (ApiDelegate.isReconnecting() && !posting) {
                postPushTokenToServer()
            }
        }
    }

}
