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
        val header = headers.get("Temp-Token")  ?: ""
        val header2 = headers.get("Request-Temp-Token")  ?: ""
        // Every response overwrites the cache. Both headers must be present and Request-Temp-Token
        // must parse as a Long. Otherwise the cache is cleared and the next request asks for a new
        // token.
        if (!TextUtils.isEmpty(header)&&!TextUtils.isEmpty(header2)){
            try {
                HttpConstant.token = header
                HttpConstant.userId = header2.toLong()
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
