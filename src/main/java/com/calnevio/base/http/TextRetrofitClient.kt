package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object TextRetrofitClient : BaseRetrofitClient() {

    /**
     * 获取 BaseUrl Url
     */
    private val baseUrl: String by lazy() {
        // Unlike the other clients, this base URL comes from the first of getDnsAddresses and is
        // resolved once on first access.
        AddressUtils.getDnsAddresses().first().let { "${it.protocol}://${it.host}:${it.port}" }
    }

    /**
     * 创建服务
     */
    val service: ApiMain by lazy() {
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
