package com.calnevio.base.http

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Retrofit call factory in front of the OkHttp client. A request that carries a needModifyUrl
 * header goes to the URL resolveUrl makes of that header instead of the one Retrofit built; the
 * header itself is not sent.
 */
abstract class CallFactoryProxy(private val delegate: Call.Factory) : Call.Factory {

    override fun newCall(request: Request): Call {
        val needModifyUrl = request.header("needModifyUrl") ?: return delegate.newCall(request)
        return delegate.newCall(
            request.newBuilder().url(resolveUrl(needModifyUrl, request)).removeHeader("needModifyUrl").build()
        )
    }

    abstract fun resolveUrl(needModifyUrl: String, request: Request): HttpUrl
}
