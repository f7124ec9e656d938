/*
 * Builds the same headers as MainRequestInterceptor but without its catch, so a failure while
 * building them aborts the call.
 */
package com.calnevio.base.http.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 特殊场景使用不做异常捕获
 */
class NoTryMainRequestInterceptor: MainRequestInterceptor() {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = this.buildRequestBuilder(chain).build()
        return chain.proceed(request)
    }
}
