package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

/**
 * BatRetrofitClient's address through createNoTryService, so header-building failures reach the
 * caller instead of the request going out without them.
 */
object NoTryBatRetrofitClient : BaseRetrofitClient() {
    private val baseUrl by lazy { AddressUtils.formatPrimaryAddress() }

    val service: ApiMain by lazy {
        createNoTryService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) = Unit

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
