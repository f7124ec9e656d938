package com.calnevio.data.hawkeye.http

import com.calnevio.data.hawkeye.HawkEye
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The report server's [Api], at the host and port of HawkEye's config; built on first use.
 */
internal object HttpClient {
    val api: Api by lazy {
        Retrofit.Builder()
            .baseUrl(HawkEye.config.reportHostPort)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(Api::class.java)
    }
}
