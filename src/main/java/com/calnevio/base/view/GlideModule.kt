/*
 * Configures the app's Glide setup: a 512 MiB disk cache, a 20 MiB memory cache, and an OkHttp
 * client that adds request headers through FeatureUtil, resolves hosts through
 * FeatureUtil.OkHttpDns and logs full traffic. Glide finds the class through its annotation and
 * calls applyOptions and registerComponents itself while building its singleton. The companion
 * exposes blocking helpers that measure or delete files in the same cache directory whose
 * extension is 0, and both pick that directory by the same rule.
 */
package com.calnevio.base.view

import android.content.Context
import androidx.annotation.WorkerThread
import com.calnevio.base.BatApplication
import com.calnevio.base.utils.FeatureUtil
import com.calnevio.base.utils.FileApiUtil
import com.calnevio.logger.LogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.File
import java.io.FileFilter
import java.io.InputStream
import kotlin.io.extension
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Sizes are in bytes: the disk limit is 536,870,912 and the memory limit is 20,971,520.
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(
                context,
                getDiskCacheName(),
                getDiskCacheSize()
            )
        ).setMemoryCache(LruResourceCache(getMemoryCacheSize().toLong()))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val builder = OkHttpClient().newBuilder()
        // Added before the logging interceptor, so the logged request already carries the extra
        // headers.
        builder.addInterceptor(IdentityInterceptor())
        builder.dns(FeatureUtil.OkHttpDns())
        addLogInterceptor(builder)
        // Appended, so this loader joins the GlideUrl to InputStream loaders that are already
        // registered rather than replacing them.
        registry.append(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(builder.build())
        )
    }

    private fun addLogInterceptor(builder: OkHttpClient.Builder) {
        val logInterceptor = HttpLoggingInterceptor { message ->
            LogUtil.logDebug("==> Glide msg:$message")
        }
        // BODY logs headers and full request and response bodies, so every image payload passes
        // through LogUtil.
        logInterceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.addInterceptor(logInterceptor)
    }

    private fun getDiskCacheName(): String {
        return EMPTY
    }

    private fun getDiskCacheSize(): Long {
        return 1024 * 1024 * 512L
    }

    private fun getMemoryCacheSize(): Int {
        return 1024 * 1024 * 20
    }

    /**
     * False stops Glide from scanning the manifest for module entries, so only this annotated
     * module is applied.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    companion object {
        private val EMPTY: String = ""

        @WorkerThread
        fun getCacheSize(): Long {
            val path =
                if (EMPTY.isNotEmpty()) EMPTY else BatApplication.getInstance().cacheDir.absolutePath
            val fileArray = File(path).listFiles(GlideCacheFileFilter())
            // listFiles returns null when the path is not a readable directory; a null or empty
            // result both give 0.
            fileArray?.takeIf { it.isNotEmpty() } ?: return 0L

            return fileArray.sumOf { file -> FileApiUtil.getFileSize(file) }
        }

        @WorkerThread
        fun clearCache() {
            val path =
                if (EMPTY.isNotEmpty()) EMPTY else BatApplication.getInstance().cacheDir.absolutePath
            val fileArray = File(path).listFiles(GlideCacheFileFilter())

            if (fileArray.isNullOrEmpty()) {
                return
            }

            fileArray.forEach { file ->
                file.delete()
            }
        }

        class IdentityInterceptor : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // If adding headers fails with a non-IO exception, the original request goes out
                // unchanged; an IOException is rethrown so OkHttp reports it as a call failure.
                val request = try {
                    val builder = chain.request().newBuilder()
                    FeatureUtil.addHeaders(builder)
                    builder.build()
                } catch (e: Exception) {
                    if (e is java.io.IOException) throw e
                    e.printStackTrace()
                    chain.request()
                }
                return chain.proceed(request)
            }
        }

        private class GlideCacheFileFilter : FileFilter {
            override fun accept(file: File?): Boolean {
                if (file == null) return false
                try {
                    // Accepts only regular, visible files whose text after the last dot is exactly
                    // 0; any exception from these checks rejects the file.
                    return !file.isDirectory
                            && !file.isHidden
                            && file.isFile
                            && file.exists()
                            && file.extension == "0"
                } catch (_: Exception) {
                }
                return false
            }
        }
    }
}
