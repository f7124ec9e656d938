/*
 * Builds the OkHttp client and Retrofit service proxies for network clients. createOkHttpClient
 * applies connection retry, the no-network interceptor, a body-level logging interceptor and the
 * timeouts, then hands the builder to the subclass's configureClient before building.
 * createService wires that client into a Retrofit instance with protobuf,
 * NullOnEmptyConverterFactory and Gson converters.
 */
package com.fennenex.lib_ganghood.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.protobuf.ProtoConverterFactory
import java.util.concurrent.TimeUnit

/**
 * 网络框架基类
 *
 */
abstract class BaseRetrofitClient {
    /**
     * 创建 OkHttp 构造器。完成共通设置后，回调给派生类定制。
     */
    protected fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
        // 创建链接拦截器，对未连接到网络的情况做个拦截
        val unconnectInterceptor = UnConnectInterceptor("无网络连接，请检查网络")

        val httpLoggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {}
        })
        httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        // The no-network interceptor is added first, so it runs before the logging interceptor on
        // every request.
        builder
            // 添加未链接到网络 拦截器
            .addInterceptor(unconnectInterceptor)
            // 添加日志拦截器
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(CONNECT_TIMEOUT_SECONDS.toLong(), TimeUnit.SECONDS)
            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Called after the shared settings, so subclasses can add interceptors or replace
        // timeouts.
        configureClient(builder)
        return builder.build()
    }

    /**
     * @return OkHttp 客户端。完成基本配置。
     */
    val okHttpClient: OkHttpClient
        get() = createOkHttpClient()

    /**
     * 完成 OkHttp 构造器的常用定制，加日志拦截器、网络连接拦截器、创建 Retrofit 实例
     *
     * @param serviceClass Service 类 （即Api定义类）
     * @param baseUrl 基础网址
     * @return Service（Api定义类） 代理实例
     */
    open fun <Service> createService(serviceClass: Class<Service>, baseUrl: String): Service {
        // Each call builds a new Retrofit instance and, through the okHttpClient getter, a new
        // OkHttpClient. Retrofit asks converter factories in the order they were added.
        // ProtoConverterFactory claims protobuf message types, so Gson is reached for the other
        // model classes.
        return Retrofit.Builder()
            .addConverterFactory(ProtoConverterFactory.create())
            .addConverterFactory(NullOnEmptyConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
            .create(serviceClass)
    }

    /**
     * 完成 OkHttp 构造器的定制
     *
     * @param builder 构造器
     */
    abstract fun configureClient(builder: OkHttpClient.Builder)

    companion object CLIENT {
        /** 连接超时时间：8秒  */
        private const val CONNECT_TIMEOUT_SECONDS = 8

        /** 读取超时时间：15秒  */
        private const val READ_TIMEOUT_SECONDS: Long = 15
    }
}
