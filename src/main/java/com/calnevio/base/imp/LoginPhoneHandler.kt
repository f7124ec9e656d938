package com.calnevio.base.imp

import android.annotation.SuppressLint
import com.calnevio.base.BatApplication
import com.calnevio.base.ext.tryOrDefaultLogged
import com.calnevio.base.ext.tryOrNull
import com.calnevio.base.http.repository.DeviceInfoRepository
import com.calnevio.base.utils.PhoneUtil
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.surface.LoginHandler
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.protobuf.MessageLite
import com.dorlarix.im.PbUE

/**
 * Login hook that uploads phone identifiers in the background. Repeat logins post only when the
 * granted info differs from the stored JSON.
 */
class LoginPhoneHandler : LoginHandler {
    private val repositoryLazy = lazy { DeviceInfoRepository() }
    private val repository by repositoryLazy

    @SuppressLint("MissingPermission")
    private fun post(json: String) {
        LogUtil.logWarning("==> Phone json:${json}")
        val info = tryOrNull {
            GsonUtils.fromJson(json, PhoneUtil.PhoneInfo::class.java)
        }
        // JSON that fails to parse ends the call silently, and nothing is uploaded.
        info ?: return
        val builder = PbUE.MobileInfo.newBuilder()
        // Bit 0x01 means permission granted and 0x02 means isAndroidQ. For example, both true
        // gives 0x03.
        var flags = 0
        if (info.hasPermission){
            flags = 0x01
        }
        if (info.androidQ){
            flags = flags or 0x02
        }

        val mobileInfo = builder.setFlags(flags)
            .setAndroidId(info.androidId)
            .setPhoneNumber(info.phoneNumber)
            .setPhoneType(info.phoneType).setOperatorName(info.operatorName)
            .setSimCountry(info.simCountry).setImsi(info.imsi)
            .setMac(DeviceUtils.getMacAddress() ?: "")
            .addAllImeiList(info.imeiList.toList()).addAllMeidList(info.meidList.toList())
            .build()

        AsyncTaskExecutors.boundedExecutor.execute(PostTask(repository, mobileInfo))
    }


    private class PostTask(
        private val repository: DeviceInfoRepository, private val msg: PbUE.MobileInfo
    ) : Runnable {
        override fun run() {
            tryOrDefaultLogged({
                val response = repository.uploadMobileInfo(msg)
                LogUtil.logWarning("==> Post phone info response:$response\n$msg")
                if (200 == response.code && null != response.body) {
                    val n = checkNotNull(response.body).n
                    // Only a 200 response with a body and n above zero skips onFinish. Any other
                    // result, including a thrown error, reaches onFinish.
                    if (n > 0L) return@tryOrDefaultLogged
                }
                onFinish()
            }, {
                onFinish()
            })
        }

        private fun onFinish() {}
    }

    override fun handleLogin(response: MessageLite?, extra: Any?): Boolean {
        CoroutineTaskHelper.launchBackgroundTask {
            val info = PhoneUtil.getPhoneInfo(BatApplication.getInstance())
            val json = GsonUtils.toJson(info) ?: return@launchBackgroundTask
            // Nothing is sent when there is no IMEI, no MEID and an empty IMSI.
            if (info.imeiList.isNullOrEmpty() && info.meidList.isNullOrEmpty() && info.imsi.isEmpty()) {
                return@launchBackgroundTask
            }
            // Without permission the JSON is posted on every login and never stored, so later
            // granted info always counts as new.
            if (!info.hasPermission) {
                post(json)
                return@launchBackgroundTask
            }
            if (SpHoldHelper.getRequirePhoneInfo().isEmpty()) {
                // The JSON is stored before posting. A failed upload is therefore not repeated on
                // a later login with identical info.
                SpHoldHelper.commitRequirePhoneInfo(json)
                post(json)
                return@launchBackgroundTask
            }
            if (json == SpHoldHelper.getRequirePhoneInfo()) {
                return@launchBackgroundTask
            }
            SpHoldHelper.commitRequirePhoneInfo(json)
            post(json)
        }
        return false
    }
}
