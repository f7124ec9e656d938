/*
 * Builds a standalone Retrofit ApiMain service for one fixed upload endpoint, apart from the
 * BaseRetrofitClient objects. service lazily calls getService, which makes a fresh OkHttpClient
 * from client() and wraps it in a CallFactoryProxy whose resolveUrl parses the given URL string
 * unchanged. Response converters are tried in order: proto, null-on-empty, then Gson.
 */
package com.calnevio.base.http

import com.calnevio.base.http.api.ApiMain
import com.calnevio.base.http.converter.NullOnEmptyConverterFactory
import com.calnevio.base.http.converter.ProtoConverterFactory
import com.calnevio.base.http.interceptor.NoConnectInterceptor
import com.calnevio.base.utils.FeatureUtil
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object OthersRetrofitClient {

    private val baseUrl: String by lazy {
        "https://api.ads.heytapmobi.com/api/uploadActiveData/"
    }

    val service: ApiMain by lazy {
        getService(ApiMain::class.java)
    }

    /**
     * Each call builds a new client with an 8 s connect timeout, 15 s read and write timeouts, and
     * DNS through FeatureUtil.OkHttpDns.
     */
    private fun client(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 创建日志记录器
        val logging = object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
            }
        }
        val interceptor = HttpLoggingInterceptor(logging)
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        // 其余Client配置
        builder
            .addInterceptor(NoConnectInterceptor())
            .addInterceptor(interceptor)
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)

        // DNS 解析
        builder.dns(FeatureUtil.OkHttpDns())

        return builder.build()
    }


    /**
     * Retrofit asks converter factories in the order they are added, and Gson accepts any type, so
     * it has to come last.
     */
    private fun <Service> getService(serviceClass: Class<Service>): Service {
        val builder = Retrofit.Builder()
            .addConverterFactory(ProtoConverterFactory.createDefault())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())

        val client = client()
        return builder
            .callFactory(object : CallFactoryProxy(client) {
                // The URL string is parsed as is; toHttpUrl throws IllegalArgumentException when
                // it is not a valid http or https URL.
                override fun resolveUrl(needModifyUrl: String, request: Request): HttpUrl {
                    return needModifyUrl.toHttpUrl()
                }
            })
            .baseUrl(baseUrl)
            .build()
            .create(serviceClass)
    }

    /** [service], for callers that call it as a function. */
    @JvmName("serviceOf")
    fun getService() = service
}
