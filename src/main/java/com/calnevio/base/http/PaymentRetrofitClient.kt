package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object PaymentRetrofitClient : BaseRetrofitClient() {

    /**
     * 获取 BaseUrl Url
     */
    private val baseUrl: String by lazy() {
        // Resolved on first access and then kept for the life of the process, so later address
        // changes are not picked up.
        AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.PAYMENT)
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
