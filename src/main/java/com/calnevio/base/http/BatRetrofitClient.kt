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

    override fun configureClient(builder: OkHttpClient.Builder) = Unit
}
