package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object StickyRetrofitClient : BaseRetrofitClient() {

    /**
     * 获取 BaseUrl Url
     */
    private val baseUrl: String by lazy() {
        // Resolved once on first access; the same address is then used for the rest of the
        // process.
        AddressUtils.formatMomentAddress(AddressUtils.MomentAddressType.STICKY)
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

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
