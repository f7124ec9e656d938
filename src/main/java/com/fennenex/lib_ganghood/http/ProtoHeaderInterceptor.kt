package com.fennenex.lib_ganghood.http

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Holds no state. The header name and value are the same literals on every call.
 */
class ProtoHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain
            .T()
            .n()
            .a("Content-Type", "application/x-protobuf")
            .b()
        return chain.c(request)
    }

}
