package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.calnevio.base.utils.AddressUtils
import okhttp3.OkHttpClient

object IssueRetrofitClient : BaseRetrofitClient() {

    override fun configure(builder: OkHttpClient.Builder) {
        builder
            .c(ProtoHeaderInterceptor())
    }

    /**
     * Built on first access, which is when baseUrl is read. The ISSUE address is formatted only
     * once per process.
     */
    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    private val baseUrl: String by lazy {
        AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.ISSUE)
    }
}
