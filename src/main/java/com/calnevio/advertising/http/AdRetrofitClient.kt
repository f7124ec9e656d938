/*
 * Lazily builds one Retrofit AdApi service on the first getApi call and returns that same instance
 * afterwards. The service uses Gson conversion, a fixed base URL and an OkHttp client with an 8
 * second connect timeout and 15 second read and write timeouts.
 */
package com.calnevio.advertising.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * api接口服务
 */
object AdRetrofitClient {
    /**
     * 服务
     */
    private val service: AdApi by lazy { createService(AdApi::class.java) }

    /**
     * 创建OkHttpClient
     */
    private fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // This logger discards every message, so the BODY level reads full bodies but prints
        // nothing.
        val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // 日志不输出
            }
        })
        logInterceptor.level =
            HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logInterceptor)
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        return builder.build()
    }

    /**
     * 创建服务
     */
    private fun <T> createService(serviceClass: Class<T>): T {
        val goodsRetrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl("http://ads.example/v2/app/?mid=YOUR_MEDIA_ID")
            .client(createHttpClient())
            .build()
        return goodsRetrofit.create(serviceClass)
    }

    /**
     * 获取服务
     */
    fun getApi(): AdApi {
        // Every call returns the same service. The default lazy mode synchronizes its creation on
        // first access.
        return service
    }
}
