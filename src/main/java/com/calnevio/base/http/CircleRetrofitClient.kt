package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

/**
 * Client for the circle server, on the CIRCLE moment address.
 */
object CircleRetrofitClient : BaseRetrofitClient() {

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
        AddressUtils.formatMomentAddress(AddressUtils.MomentAddressType.CIRCLE)
    }

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service

    /** [service] under the other names callers use. */
    val apiMain get() = service

    @JvmName("apiMainOf")
    fun getApiMain() = service

    fun apiMain() = service

    fun getApi() = service

    fun api() = service

    val circleApiService get() = service
}
