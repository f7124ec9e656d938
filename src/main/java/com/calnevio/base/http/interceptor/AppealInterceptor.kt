/*
 * Adds a Tmp-Token header taken from SpHoldHelper.appealTextTo, but only when the request has no
 * usable Tmp-Token of its own, so a caller-set value wins.
 */
package com.calnevio.base.http.interceptor

import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.utils.SpHoldHelper
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AppealInterceptor: Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var request = chain.request()
            val requestBuilder = request.newBuilder()
            if (request.header("Tmp-Token").isEmptyOrNull()) {
                requestBuilder.header("Tmp-Token", SpHoldHelper.appealTextTo)
            }
            request = requestBuilder.build()
            chain.proceed(request)
        }catch (e:Exception){
            // IOExceptions from the chain propagate. Any other exception is logged, and the
            // original request is then sent unchanged.
            if (e is IOException) throw e
            LogUtil.e(e)
            chain.proceed(chain.request())
        }
    }
}
