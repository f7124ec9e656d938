/*
 * Builds language tags from an app setting or the device locale, in the form language or
 * language_country such as "zh_CN". It tells whether a tag is Chinese by its "zh_" prefix and
 * switches the app resources between simplified Chinese and English. The object holds no state of
 * its own, and both tag builders return an empty string when an exception occurs.
 */
package com.dorlarix.basic.utils

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.calnevio.logger.LogUtil
import java.util.Locale

object LanguageUtils {

    /** This object, for callers that write `LanguageUtils.instance` (Java: `LanguageUtils.getInstance()`). */
    @JvmStatic
    val instance: LanguageUtils get() = this

    /**
     * A non-empty appLang is returned unchanged. Otherwise Locale.getDefault() gives, for example,
     * "zh_CN" for zh-CN, or just "en" when the locale has no country.
     */
    fun resolveLanguage(appLang: String): String {
        try {
            if (!TextUtils.isEmpty(appLang)) {
                return appLang
            }
            //获取系统当前locale
            val locale = Locale.getDefault()
            val language = locale.language
            val country = locale.country
            return if (TextUtils.isEmpty(country)) {
                language
            } else language + "_" + country

        } catch (e: Exception) {
            LogUtil.instance.e(e)
            return ""
        }

    }

    /**
     * 获取系统当前locale
     */
    fun getSystemLanguage(): String {
        try {
            val locale: Locale
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later this uses the first entry of the default LocaleList rather
                // than Locale.getDefault(), so the result can differ from what resolveLanguage
                // falls back to.
                locale = LocaleList.getDefault().get(0)
            } else {
                locale = Locale.getDefault()
            }
            val language = locale.language
            val country = locale.country
            return if (TextUtils.isEmpty(country)) {
                language
            } else language + "_" + country
        } catch (e: Exception) {
            return ""
        }

    }

    /**
     * 是否是中文
     */
    fun isChinese(appLang: String): Boolean {
        // A given tag needs its country part: "zh_TW" gives true and a bare "zh" gives false. An
        // empty tag compares only the default locale's language.
        return if (appLang.isNotEmpty()) {
            appLang.startsWith("zh_", true)
        } else {
            //用当前系统的语言代替
            val locale = Locale.getDefault()
            val language = locale.language
            language.equals("zh", true)
        }
    }

    /**
     * Sets the app resources' locale to simplified Chinese or English, so strings read afterwards
     * come out in that language.
     */
    fun applyLanguage(isChinese: Boolean) {
        val resources = Utils.getApp().resources
        val config = resources.configuration
        config.setLocale(if (isChinese) Locale.SIMPLIFIED_CHINESE else Locale.ENGLISH)
        resources.updateConfiguration(config, resources.displayMetrics)
    }

}
