/*
 * Holds the global image settings and routes each load to the Glide or Coil loader. configure must
 * run first: it stores the application context, the base domain for relative paths, the default
 * placeholder and the chosen loader. load resolves the path against that domain, fills in a
 * default ImageBuild and hands the request off to BuildImage.
 */
package com.fennenex.lib_ganghood.picture

import android.content.Context
import android.os.Build
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import com.fennenex.lib_ganghood.existsAsFileOrUri
import java.io.File

object LibPicture {

    private var imgDomain: String? = null

    var placeholderRes: Int = 0

    /**
     * Read when a Glide load gets a caller of no known type; reading it before configure throws.
     */
    lateinit var APPLICATION_CONTEXT: Context

    var loadType = LoadImageTypeEnum.GLIDE

    enum class LoadImageTypeEnum { GLIDE, COIL }

    /**
     * Null becomes an empty string. Non-strings, full http or https URLs and existing files or
     * URIs pass through unchanged. Other strings are joined to imgDomain with exactly one slash,
     * so domain "base/" and path "/a.png" give "base/a.png", and without a domain the path is
     * returned as it is.
     */
    private fun resolveUrl(path: Any?): Any {
        val url = path ?: return ""
        if (url !is String) return url
        if (url.isEmpty()) return ""
        if (url.startsWith("http://") || url.startsWith("https://")) return url
        if (url.existsAsFileOrUri() == true) return url
        val prefix = imgDomain ?: return url
        val domain = if (prefix.endsWith("/")) prefix.substring(0, prefix.length - 1) else prefix
        val u = if (url.startsWith("/")) url.substring(1) else url
        return "$domain/$u"
    }

    /**
     * 获取缓存路径
     */
    @JvmStatic
    fun getCachePath(context: Context): String {
        return (context.cacheDir.absolutePath + File.separatorChar
                + "libPictureCache" + File.separator)
    }

    fun configure(
        context: Context,
        imgDomain: String? = null,
        @DrawableRes placeHolder: Int = 0,
        loadType: LoadImageTypeEnum = LoadImageTypeEnum.GLIDE
    ) {
        this.APPLICATION_CONTEXT = context.applicationContext
        this.imgDomain = imgDomain
        this.placeholderRes = placeHolder
        this.loadType = loadType
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    fun load(view: ImageView, imgPath: Any?, any: Any? = view, build: ImageBuild? = null) {
        when (loadType) {
            LoadImageTypeEnum.GLIDE -> BuildImage.loadGlide(
                view,
                resolveUrl(imgPath),
                any,
                build ?: ImageBuild.create()
            )
            LoadImageTypeEnum.COIL -> BuildImage.loadCoil(
                view,
                resolveUrl(imgPath),
                any,
                build ?: ImageBuild.create()
            )
            else -> BuildImage.loadGlide(
                view,
                resolveUrl(imgPath),
                any,
                build ?: ImageBuild.create()
            )
        }
    }
}
