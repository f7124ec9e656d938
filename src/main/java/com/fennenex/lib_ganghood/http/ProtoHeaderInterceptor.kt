/*
 * Marks each request as protobuf with a Content-Type header, then forwards it down the chain.
 */
package com.fennenex.lib_ganghood.http

import okhttp3.Interceptor
import okhttp3.Response

class ProtoHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends the header rather than replacing a Content-Type that is already set.
        val request = chain
            .request()
            .newBuilder()
            .addHeader("Content-Type", "application/x-protobuf")
            .build()
        return chain.proceed(request)
    }

}
