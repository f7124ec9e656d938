/*
 * Builds language tags of the form language or language_COUNTRY, such as zh_CN, from the saved app
 * setting or the device locale. Failures yield an empty string.
 */
package com.calnevio.base.utils

import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import com.calnevio.logger.LogUtil
import java.util.Locale

object LanguageUtils {

    fun getAppLanguage(): String {
        try {
            // A non-empty saved tag wins over the locale. getAppLanguage logs exceptions, while
            // getSystemLanguage drops them silently.
            var code = SpHoldHelper.tagLanguage
            if (!TextUtils.isEmpty(code)) return code

            val locale = Locale.getDefault()
            code = locale.language
            val countryCode = locale.country
            if (!TextUtils.isEmpty(countryCode)) {
                code = "${code}_$countryCode"
            }
            return code
        } catch (e: Exception) {
            LogUtil.logException(e)
        }

        return ""
    }

    fun getSystemLanguage(): String {
        return try {
            val locale: Locale
            // From Android N on, the first entry of the default locale list is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = LocaleList.getDefault()[0]
            } else {
                locale = Locale.getDefault()
            }
            var code = locale.language
            val countryCode = locale.country
            if (!TextUtils.isEmpty(countryCode)) {
                code = "${code}_$countryCode"
            }
            code
        } catch (e: Exception) {
            ""
        }

    }

    fun isChinese(): Boolean {
        val language = SpHoldHelper.tagLanguage
        return if (language.isNotEmpty()) {
            // This is a case-insensitive prefix check, so a saved tag of plain zh without a
            // country does not count as Chinese.
            language.startsWith("zh_", true)
        } else {
            "zh".equals(Locale.getDefault().language, true)
        }
    }
}
