/*
 * Configures Glide for the app: a 512 MiB disk cache in internal cache storage, a 20 MiB memory
 * cache, and network loading of GlideUrl through an OkHttp client that adds headers, uses a custom
 * DNS and logs bodies. The companion helpers measure and delete cache files directly on disk,
 * picking them out with an extension filter, and are marked for worker threads because they walk
 * the file system.
 */
package com.dorlarix.basic.view

import android.content.Context
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.dorlarix.basic.BatApplication
import com.dorlarix.basic.utils.FeatureUtil
import com.dorlarix.basic.utils.FileApiUtil
import com.dorlarix.basic.utils.SpUserHelper
import java.io.File
import java.io.FileFilter
import java.io.InputStream
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
@description Glide
 */
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    /**
     * 内部缓存下的文件夹名称
     */
    private fun getDiskCacheName(): String {
        return ""
    }

    /**
     * 缓存大小 512M
     */
    private fun getDiskCacheSize(): Long {
        // 1024 * 1024 * 512 = 536870912 bytes.
        return 1024 * 1024 * 512L
    }

    /**
     * 内存缓存大小 20m
     */
    private fun getMemoryCacheSize(): Int {
        return 1024 * 1024 * 20
    }

    /**
     * 用于修改Glide的配置
     * @param builder
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context, getDiskCacheName(),
                getDiskCacheSize()
            )
        )
        // The limit is 1024 * 1024 * 20 = 20971520 bytes, widened to Long for LruResourceCache.
        builder.setMemoryCache(LruResourceCache(getMemoryCacheSize().toLong()))
    }

    /**
     * 用于注册组件，
     * 比如 Glide默认会将String解析成File，如果想要支持其他类型（比如Uri）就需要自定义注册
     * @param context
     * @param registry
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder =
            OkHttpClient().newBuilder()
        builder.addInterceptor(IdentityInterceptor())
        builder.dns(FeatureUtil.OkHttpDns())
        openLog(builder)
        // replace swaps out Glide's default GlideUrl to InputStream loaders, so URL image requests
        // go through this client and its interceptors.
        registry.replace(
            GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(builder.build())
        )
    }


    /**
     * 是否解析清单文件.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    /**
     * 加入日志
     *
     * @param builder
     */
    private fun openLog(builder: OkHttpClient.Builder) {
        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
        })
        // BODY level logs headers and full bodies of each request and response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)
    }

    companion object {
        @WorkerThread
        fun getCacheSize(): Long {
            val diskCacheName = ""
            val cacheDir =
                if (diskCacheName.isNotEmpty()) diskCacheName else BatApplication.getInstance().cacheDir.absolutePath
            // Only top-level entries passing GlideCacheFileFilter are summed; listFiles returns
            // null when the directory can't be read, which yields 0.
            val listFiles = File(cacheDir).listFiles(GlideCacheFileFilter())
            if (listFiles.isNullOrEmpty()) return 0L
            var size = 0L
            listFiles.forEach { file ->
                size += FileApiUtil.getSize(file)
            }
            return size
        }

        @WorkerThread
        fun clearCache() {
            val diskCacheName = ""
            val cacheDir =
                if (diskCacheName.isNotEmpty()) diskCacheName else BatApplication.getInstance().cacheDir.absolutePath
            val listFiles = File(cacheDir).listFiles(GlideCacheFileFilter())
            if (listFiles.isNullOrEmpty()) return
            // Deletes each matching file; the result of delete is not checked, so a file that
            // can't be removed stays without notice.
            listFiles.forEach { file ->
                file.delete()
            }
        }

        /**
         * Glide cache 文件过滤器.
         *
         * @see com.bumptech.glide.load.engine.cache.SafeKeyGenerator.getSafeKey
         */
        private class GlideCacheFileFilter : FileFilter {
            override fun accept(pathName: File?): Boolean {
                return pathName?.run {
                    try {
                        // Accepts only existing, visible, regular files with extension 0; any
                        // exception from these checks, such as a SecurityException, counts as
                        // rejection.
                        if (!isDirectory && !isHidden && isFile && exists() && extension == "0") {
                            true
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                } ?: false
            }
        }

        /**
         * 通过 FeatureUtil 处理请求，出错时按原请求继续.
         */
        class IdentityInterceptor : Interceptor {


            override fun intercept(chain: Interceptor.Chain): Response {
                // Builds a copy of the request carrying the headers that FeatureUtil.addHeaders
                // adds for SpUserHelper.uid.
                val request = try {

                    val btn = chain.request().newBuilder()
                    with(FeatureUtil) { btn.addHeaders(SpUserHelper.uid) }
                    btn.build()
                } catch (e: Exception) {
                    // An IOException is rethrown for OkHttp to handle; any other failure is
                    // printed and the unmodified request is sent instead.
                    if (e is java.io.IOException) throw e
                    e.printStackTrace()
                    chain.request()
                }
                return chain.proceed(request)
            }
        }
    }
}
