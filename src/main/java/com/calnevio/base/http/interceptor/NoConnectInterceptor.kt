/*
 * Passes each request down the chain unchanged and returns its response. The lazy toastContent
 * string is only resolved if something reads it.
 */
package com.calnevio.base.http.interceptor

import com.calnevio.base.utils.UiUtil
import com.dorlarix.basic.R
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class NoConnectInterceptor : Interceptor {
    private var startNanos: Long = System.nanoTime()

    // 使用委托属性，在第一次访问时计算
    private val toastContent by lazy { UiUtil.getString2(R.string.No_network_connection_please_check_the_network) }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
