/*
 * Copies the Temp-Token and Request-Temp-Token response headers into HttpConstant.token and
 * HttpConstant.userId, which MainRequestInterceptor checks on later requests.
 */
package com.calnevio.base.http.interceptor

import android.text.TextUtils
import com.calnevio.base.constants.HttpConstant
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class TokenResponseInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // 尝试执行请求
        val response = chain.proceed(request)
        val headers = response.headers
        val tempToken = headers.get("Temp-Token")  ?: ""
        val requestTempToken = headers.get("Request-Temp-Token")  ?: ""
        // Every response overwrites the cache: both headers must be non-empty and
        // Request-Temp-Token must parse as a long. Otherwise both values are reset, including the
        // token already assigned before toLong failed.
        if (!TextUtils.isEmpty(tempToken)&&!TextUtils.isEmpty(requestTempToken)){
            try {
                HttpConstant.token = tempToken
                HttpConstant.userId = requestTempToken.toLong()
            }catch (e:Exception){
                HttpConstant.token = ""
                HttpConstant.userId = 0
            }
        }else{
            HttpConstant.token = ""
            HttpConstant.userId = 0
        }
        return response
    }
}
