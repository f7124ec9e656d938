/*
 * Holds a lazily built ApiMain service whose base URL is the VEF moment address from AddressUtils,
 * and adds ProtoHeaderInterceptor to the OkHttp builder.
 */
package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.interceptor.ProtoHeaderInterceptor
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object VefRetrofitClient : BaseRetrofitClient() {

    /**
     * 获取 BaseUrl Url
     */
    private val baseUrl: String by lazy() {
        AddressUtils.formatMomentAddress(AddressUtils.MomentAddressType.VEF)
    }

    /**
     * 创建服务
     */
    val service: ApiMain by lazy() {
        // Reading service resolves baseUrl, so the address is formatted once, on first use.
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) {
        builder.addInterceptor(ProtoHeaderInterceptor())
    }

}
