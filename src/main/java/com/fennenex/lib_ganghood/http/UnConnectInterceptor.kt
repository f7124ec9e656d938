/*
 * Forwards every request whether or not the device is connected. When offline, it shows a toast
 * unless the stopwatch's elapsed time falls in a short window, then restarts the stopwatch.
 */
package com.fennenex.lib_ganghood.http

import com.calnevio.utils.common.Stopwatch
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import okhttp3.Interceptor
import okhttp3.Response

class UnConnectInterceptor(private val toastContent: CharSequence) : Interceptor {

    private val stopwatch by lazy {
        Stopwatch(UnConnectInterceptor::class.java.simpleName)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (NetworkUtils.isConnected()) {
            return chain.proceed(chain.request())
        } else {
            val elapsed = stopwatch.elapsedTime
            // An elapsed value of 1 to 2999 skips the toast. A value of 0, below 0, or 3000 and
            // above shows the toast, so 3000 shows it and 2999 does not.
            if (elapsed in 1..2999) {
                return chain.proceed(chain.request())
            } else {
                ToastUtils.showShort(toastContent)
                stopwatch.start()
            }
            // Reached after the toast, so the request still proceeds while offline.
            return chain.proceed(chain.request())
        }
    }
}
