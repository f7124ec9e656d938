/*
 * Works like HttpClient but holds a single ExampleApi service on the app base URL, created lazily
 * on the first getService call. configureClient adds the protobuf Content-Type interceptor.
 */
package com.fennenex.lib_ganghood.http.examp

import com.fennenex.lib_ganghood.AppConfig
import com.fennenex.lib_ganghood.http.BaseRetrofitClient
import com.fennenex.lib_ganghood.http.ProtoHeaderInterceptor
import okhttp3.OkHttpClient

object ExampleClient : BaseRetrofitClient() {

    /**
     * Read lazily from AppConfig on first use.
     */
    private val baseUrl by lazy { AppConfig.instance.baseUrl() }

    private val apiService by lazy<ExampleApi> { createService(ExampleApi::class.java, baseUrl) }

    fun getService(): ExampleApi {
        return apiService
    }

    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

}
