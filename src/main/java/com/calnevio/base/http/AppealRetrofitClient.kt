package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.AppealInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object AppealRetrofitClient : BaseRetrofitClient() {
    private val baseUrl by lazy { AddressUtils.formatMomentAddress(AddressUtils.MomentAddressType.APPEAL) }

    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    /**
     * AppealInterceptor runs after the shared interceptors and before MainRequestInterceptor,
     * which createService appends afterwards.
     */
    override fun configure(builder: OkHttpClient.Builder) {
        builder.addInterceptor(AppealInterceptor())
    }

    /** This client, for callers that write `instance`. */
    val instance get() = this

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
