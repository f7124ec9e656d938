/*
 * Converts Chinese text to a single pinyin string with no separator between syllables, using the
 * Pinyin library, then upper- or lower-cases it with the device's default locale; empty input or
 * empty library output both yield "".
 */
package com.dorlarix.basic.utils.language

import android.text.TextUtils
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Locale

object PinYinUtil {

    /** This object, for callers that write `PinYinUtil.instance` (Java: `PinYinUtil.getInstance()`). */
    @JvmStatic
    val instance: PinYinUtil get() = this
    /**
     * 获得汉字的拼音
     *
     * @param chinese     chinese
     * @param isUpperCase 是否为大写
     */
    fun toPinyin(chinese: String, isUpperCase: Boolean): String {
        if (TextUtils.isEmpty(chinese)) {
            return ""
        }
        // An empty separator joins the syllables directly, so two characters read "zhong" and
        // "guo" come out as "zhongguo" rather than "zhong guo".
        val pinyin = Pinyin.toPinyin(chinese, "")
        return if (TextUtils.isEmpty(pinyin)) {
            ""
        } else {
            if (isUpperCase) {
                pinyin.uppercase(Locale.getDefault())
            } else {
                pinyin.lowercase(Locale.getDefault())
            }
        }
    }

}
