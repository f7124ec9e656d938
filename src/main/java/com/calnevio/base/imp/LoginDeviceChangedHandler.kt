/*
 * Handles login responses that report a device change. It marks key upload as failed, then on an
 * IO coroutine logs out the web session, marks web as offline and regenerates and uploads signed
 * keys. A long toast appears if the upload fails or anything throws. It returns false in every
 * case.
 */
package com.calnevio.base.imp

import android.widget.Toast
import com.calnevio.base.constants.Constants
import com.calnevio.base.http.repository.WebRepository
import com.calnevio.base.secret.SignedUtil
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.google.protobuf.MessageLite
import com.dorlarix.basic.R
import com.dorlarix.basic.bean.WebOnlineBean
import com.dorlarix.basic.utils.SpHoldHelper
import com.dorlarix.im.PbUser

class LoginDeviceChangedHandler:LoginHandler {
    override fun handleLogin(message: MessageLite?, params: Any?): Boolean {
        if (message !is PbUser.UserLoginQueryResponse) {
            return false
        }
        if (!message.devchg) {
            return false
        }
        // Set before the IO work starts, so the failed state is already recorded if the coroutine
        // never finishes.
        SpHoldHelper.setUploadKeyFailed(true)
        CoroutineTaskHelper.runIoThreadTryCatch({
            WebRepository().kickOutWeb()
            Constants.webOnline = WebOnlineBean(false, "")
            val success = SignedUtil.generateAndUploadSignedKeys()
            if (!success) {
                UiUtil.showResourceToast(R.string.device_changed_relace_key, Toast.LENGTH_LONG)
                SpHoldHelper.setUploadKeyFailed(true)
            }
        }, { e->
            LogUtil.logDebugThrowable(e)
            UiUtil.showResourceToast(R.string.device_changed_relace_key, Toast.LENGTH_LONG)
        })
        return  false
    }
}
