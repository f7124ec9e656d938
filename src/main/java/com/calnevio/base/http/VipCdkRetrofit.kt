/*
 * Provides the ApiMain service for the CDK Amazon address, created lazily, and adds
 * ProtoHeaderInterceptor to the OkHttp client builder.
 */
package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import com.calnevio.logger.LogUtil
import okhttp3.OkHttpClient

/**
 * VIP CDK client
 */
object VipCdkRetrofit : BaseRetrofitClient() {

    /**
     * 获取 BaseUrl Url
     */
    private val baseUrl: String by lazy() {
        AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.CDK)
    }

    /**
     * 创建服务
     */
    val service: ApiMain by lazy() {
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) {
        // Reading baseUrl here forces its lazy initialisation, if it has not happened yet, when
        // configure runs, and logs the resolved address.
        LogUtil.logDebug("==> baseUrl $baseUrl")
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

}
