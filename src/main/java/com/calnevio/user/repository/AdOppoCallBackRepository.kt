/*
 * Reports an app activation event to an ad attribution endpoint, sending one device identifier,
 * AES-encrypted. It prefers the IMEI on devices below Android 10 and falls back to the OAID. It
 * then signs the JSON body with an MD5 token built from the body, the timestamp and a salt, and
 * posts it asynchronously. Every path sets SpHoldHelper.isOppAdCaBa to true: no identifier,
 * network failure, any response, or an exception thrown in the block.
 */
package com.calnevio.user.repository

import android.os.Build
import android.util.Base64
import com.calnevio.base.bean.serialize.OppoAdCallBackBean
import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.http.OthersRetrofitClient
import com.calnevio.base.model.BaseRepository
import com.calnevio.base.utils.SpHoldHelper
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.MD5Helper
import com.calnevio.socket.client.kit.ServerSync
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class AdOppoCallBackRepository : BaseRepository() {

    /**
     * Uses AES/ECB/PKCS5Padding with a key decoded from Base64 and returns the ciphertext as
     * Base64. Any exception, such as a key of invalid AES length, returns an empty string, so the
     * field is still sent, just empty.
     */
    private fun aesEncrypt(data: String, base64Key: String): String {
        try {
            val origin = Base64.decode(base64Key, Base64.DEFAULT)
            val aesKey = SecretKeySpec(origin, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey)
            val originBytes = data.toByteArray(Charsets.UTF_8)
            val encrypted = cipher.doFinal(originBytes)
            val base64 = Base64.encodeToString(encrypted, Base64.DEFAULT)
            // Base64.DEFAULT wraps output with line breaks, and stripping them keeps the value a
            // single-line JSON string.
            return base64.replace("\r", "").replace("\n", "")
        } catch (e: Exception) {
            return ""
        }
    }

    fun oppoAdCallBack() {
        // Runs off the main thread, and the request itself is queued by Retrofit, so this returns
        // before the callback fires.
        CoroutineTaskHelper.runIoThreadTryCatch(block = {
            val timestamp: Long = ServerSync.currentServerTime()
            var channel = 1
            val json = JSONObject()
            val imei = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // From Android 10 (Q) onward the IMEI is skipped and the empty string forces the
                // OAID branch.
                DeviceIdentifier.getIMEI(UiUtil.getContext())
            } else {
                ""
            }
            if (imei.isNullOrBlank()) {
                val oaId = if (DeviceID.supportedOAID(UiUtil.getContext())) {
                    DeviceIdentifier.getOAID(UiUtil.getContext())
                } else {
                    ""
                }
                // With neither identifier available, the flag is set and no request is made.
                if (oaId.isNullOrBlank()) {
                    // 没有可用的设备标识，不再上报
                    SpHoldHelper.isOppAdCaBa = true
                    return@runIoThreadTryCatch
                }
                // Exactly one of ouId or imei ends up in the body, depending on which identifier
                // was found.
                json
                    .put("ouId", aesEncrypt(oaId, "YOUR_AES_KEY_BASE64"))
            } else {
                json
                    .put("imei", aesEncrypt(imei, "YOUR_AES_KEY_BASE64"))
            }

            json
                .put("timestamp", timestamp)
                .put("pkg", "com.dorlarix.fennenex")
                .put("dataType", 2)
                .put("channel", channel)
                .put("ascribeType", 1)
                .put("adId", 1000122356L)
            val data = json.toString()
            val token = MD5Helper.md5(data + timestamp + "YOUR_SIGN_SALT", true)
            OthersRetrofitClient
                .getService()
                .postAdCallback(
                    "https://api.ads.heytapmobi.com/api/uploadActiveData",
                    token,
                    timestamp.toString(),
                    data.toRequestBody("application/json;charset=UTF-8".toMediaType())
                ).enqueue(object : Callback<OppoAdCallBackBean> {
                    override fun onFailure(call: Call<OppoAdCallBackBean>, t: Throwable) {
                        LogUtil.logException(t)
                        // A transport failure is logged but marks the report as done, just like a
                        // success.
                        SpHoldHelper.isOppAdCaBa = true
                    }

                    override fun onResponse(
                        call: Call<OppoAdCallBackBean>,
                        response: Response<OppoAdCallBackBean>
                    ) {
                        // The flag is set whatever the HTTP status or response body says.
                        SpHoldHelper.isOppAdCaBa = true
                    }
                })
        }, onError = {
            SpHoldHelper.isOppAdCaBa = true
        })
    }
}
