package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

/**
 * Client on the ID_COUPON amazon address.
 */
object CouponRetrofitClient : BaseRetrofitClient() {

    override fun configure(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

    /**
     * Built on first access, which is when baseUrl is read.
     */
    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    private val baseUrl: String by lazy {
        AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.ID_COUPON)
    }

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service

    /** [service] under the other names callers use. */
    val api get() = service

    fun apiMain() = service

    fun getApiMain() = service
}
