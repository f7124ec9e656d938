package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object BatRetrofitClient : BaseRetrofitClient() {
    private val baseUrl by lazy { AddressUtils.formatPrimaryAddress() }
    /**
     * fileUrl is only exposed here; service is built against baseUrl, not this address.
     */
    val fileUrl by lazy { AddressUtils.formatRouteAddress() }

    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) = Unit

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service

    /** [service] under the other names callers use. */
    val apiService get() = service

    fun getApiMain() = service

    fun getApi() = service
}
