/*
 * Adds authentication, device and locale headers to each outgoing request, building them in
 * buildRequestBuilder so subclasses can reuse it. It reads the cached temporary token that
 * TokenResponseInterceptor stores in HttpConstant, and uses ServerSync's server time for the
 * Timestamp header and the signed Token and Device values.
 */
package com.calnevio.base.http.interceptor

import android.text.TextUtils
import com.calnevio.base.constants.HttpConstant
import com.calnevio.base.imp.TokenManager
import com.calnevio.logger.LogUtil
import com.calnevio.socket.client.kit.ServerSync
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.IOException
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Main request interceptor.
 *
 */
open class MainRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any exception while gathering header values is logged, and the untouched original
        // request is sent instead. Failures in proceed are outside the try, so they propagate.
        val request = try {
            buildRequestBuilder(chain).build()
        }catch (e: Exception){
            LogUtil.e(e)
            chain.request()
        }
        return chain.proceed(request)
    }

    protected fun buildRequestBuilder(chain: Interceptor.Chain): Request.Builder {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val currentTimestamp = ServerSync.getServerTime()
        // The same random value, 100 to 999999 inclusive, is appended to the user token for
        // signing and is also sent as X-Nonce.
        val clientNonce = (100..999999).random().toString()
        val xtoken = TokenManager.buildImToken(currentTimestamp,SpUserHelper.token +clientNonce)
        val language = Utils.getApp().resources.configuration.locale.toLanguageTag()
        // Offset in whole hours, shifted by 12 so it is never negative
        var timeOff = (TimeZone.getDefault().getOffset(ServerSync.getServerTime())/3600000) + 12
        // Integer division truncates toward zero, so UTC+5:30 gives 5+12=17 and UTC-3:30 gives
        // -3+12=9.
        val timezoneOffset = timeOff.toString()
        val userId = SpUserHelper.uid
        // The cached Temp-Token is reused only when it is non-empty and HttpConstant.userId
        // exceeds the current server time by more than 10000. Otherwise the request carries
        // Request-Temp-Token: true and a freshly built Token.
        if (!TextUtils.isEmpty(HttpConstant.token)&& HttpConstant.userId-currentTimestamp>10000){
            requestBuilder.header("Temp-Token", HttpConstant.token)
        }else{
            requestBuilder.header("Request-Temp-Token", "true")
            requestBuilder.header("Token", xtoken)
        }
        // The counter's value before the increment becomes Query-Id. The class-level lock stops
        // concurrent calls here from reading the same value.
        val queryId = synchronized(MainRequestInterceptor::class.java) { HttpConstant.serverTimeOffset++ }.toString()
        val version = AppUtils.getAppVersionName()


        requestBuilder.header("Timestamp", currentTimestamp.toString())
        requestBuilder.header("Query-Id", queryId)
        requestBuilder.header("X-Nonce", clientNonce)
        requestBuilder.header("Os", "18")
        requestBuilder.header("Language", language)
        requestBuilder.header("Timezone", timezoneOffset)

        val deviceId = DeviceUtils.getUniqueDeviceId()

        requestBuilder.header("Imei", deviceId)

        requestBuilder.header("Device", TokenManager.buildQueryToken(currentTimestamp,queryId,userId,version))
        requestBuilder.header("Version", version)
        requestBuilder.header("Process-ID",HttpConstant.nonce)
        requestBuilder.header("Pkg",UiUtil.getPackageName())
        val xUid = originalRequest.header("Uid")
        // A caller-supplied, non-zero Uid is kept. Otherwise the stored user id is written.
        if (xUid.isEmptyOrNull()|| xUid=="0"){
            requestBuilder.header("Uid", userId.toString())
        }
        return requestBuilder
    }

}
