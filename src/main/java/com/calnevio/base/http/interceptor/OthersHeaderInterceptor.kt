package com.calnevio.base.http.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class OthersHeaderInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var request = chain.request()
            val requestBuilder = request.newBuilder()
            // header() replaces any Content-Type already set. On an exception, the request is sent
            // unchanged, unless sending it failed.
            requestBuilder.header("Content-Type", "application/json;charset=UTF-8")
            request = requestBuilder.build()
            chain.proceed(request)
        }catch (e:Exception){
            if (e is IOException) throw e
            chain.proceed(chain.request())
        }
    }
}
