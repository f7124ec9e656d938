package com.calnevio.base.http

import com.calnevio.base.constants.NCRConfig
import com.calnevio.base.http.api.NCRApi
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import okhttp3.OkHttpClient

object NCRRetrofitClient : BaseRetrofitClient() {

    override fun configure(builder: OkHttpClient.Builder) {
        builder
            .addInterceptor(ProtoHeaderInterceptor())
    }

    val service: NCRApi by lazy {
        createService(NCRApi::class.java, baseUrl)
    }

    private val baseUrl: String by lazy {
        // Host (baseUrl) and port (appId) are joined with a colon, for example host "h" and port
        // 8080 give "h:8080".
        NCRConfig.config.baseUrl + ":" + NCRConfig.config.appId
    }

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
