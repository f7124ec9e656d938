/*
 * Exposes one lazily built ApiMain service whose base URL is the image address from AddressUtils,
 * with no extra OkHttp configuration.
 */
package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.dorlarix.basic.utils.AddressUtils
import okhttp3.OkHttpClient

object AmazonImageRetrofitClient : BaseRetrofitClient() {
    private val baseUrl by lazy { AddressUtils.formatAmazonAddress(AddressUtils.AmazonAddressType.IMAGE) }

    /**
     * Built on first access, after baseUrl resolves.
     */
    val service: ApiMain by lazy {
        createService(ApiMain::class.java, baseUrl)
    }

    override fun configure(builder: OkHttpClient.Builder) = Unit

    /** This client, for callers that write `instance`. */
    val instance get() = this
}
