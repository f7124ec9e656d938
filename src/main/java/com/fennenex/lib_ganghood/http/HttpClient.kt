/*
 * Exposes two HttpApi services that are created lazily, one on the app's base URL and one on its
 * file URL. configureClient adds the protobuf Content-Type interceptor to the OkHttp builder.
 */
package com.fennenex.lib_ganghood.http

import com.fennenex.lib_ganghood.AppConfig
import okhttp3.OkHttpClient

object HttpClient : BaseRetrofitClient() {

    /**
     * Both URLs are read from AppConfig on first use rather than at object init, so AppConfig must
     * be ready by then.
     */
    private val baseUrl by lazy { AppConfig.instance.baseUrl() }
    private val baseFileUrl by lazy { AppConfig.instance.baseFileUrl() }

    override fun configureClient(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

    private val apiService by lazy<HttpApi> { createService(HttpApi::class.java, baseUrl) }
    val fileService by lazy<HttpApi> { createService(HttpApi::class.java, baseFileUrl) }

    fun getService(): HttpApi {
        return apiService
    }

}
