/*
 * Handles OPPO (HeyTap) push registration results. When registration fails, it asks
 * HeytapPushManager to register again a limited number of times. When it succeeds, it broadcasts
 * the register ID inside the app in the same way as the other vendors. The remaining callbacks are
 * intentionally empty.
 */
package com.calnevio.push.oppo

import android.content.Context
import android.content.Intent
import com.calnevio.push.PushBusiness
import com.calnevio.utils.common.AppUtils
import com.calnevio.utils.expand.tryOr
import com.blankj.utilcode.util.Utils
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

class OppoPushCallback : ICallBackResultService {
    /**
     * Decremented on every failure, and a retry is requested while it is still >= 0. Failures seen
     * at 2, 1 and 0 each retry, which gives three retries in all; after that, failures only
     * decrement it.
     */
    private var retryCount = 2

    override fun onRegister(responseCode: Int, registerId: String?) {
        // A non-zero code, a null ID or an empty ID all count as a failure.
        if (responseCode != 0 || registerId == null || registerId.isEmpty()) {
            if (retryCount >= 0) {
                HeytapPushManager.getRegister()
            }
            retryCount--
            return
        }
        // Tries three context sources in order, each wrapped in tryOr(null). If all three yield
        // null, the method returns and the register ID is not broadcast.
        val context: Context = tryOr(null) { PushBusiness.getInstance().requireAppContext() }
                ?: tryOr(null) { AppUtils.getContext() }
                ?: tryOr(null) { Utils.getApp().applicationContext } ?: return
        val intent = Intent().apply {
            action = "TOKEN_RECEIVER_ACTION"
            setPackage(context.packageName)
            putExtra(PushBusiness.getTokenExtraKey(), registerId)
        }
        context.sendBroadcast(intent)
    }

    override fun onUnRegister(responseCode: Int) {}
    override fun onGetPushStatus(responseCode: Int, status: Int) {}
    override fun onGetNotificationStatus(responseCode: Int, status: Int) {}
    override fun onSetPushTime(responseCode: Int, pushTime: String?) {}
    override fun onError(errorCode: Int, errorMessage: String?) {}
}
