package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object AmazonSmsRetrofitClient : BaseRetrofitClient() {
    private val baseUrl by lazy { AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.SMS) }

    /**
     * Built on first access; the SMS address is read then and kept for the process.
     */
    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) = Unit

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
