package com.fennenex.lib_ganghood.widget.search

import com.github.promeg.pinyinhelper.Pinyin

/**
 * Pinyin of Chinese text, for sorting and indexing names.
 */
object PinyinUtils {

    /** The pinyin of text, upper case, with other characters kept: "张三a" gives "ZHANGSANa". */
    fun toPinyin(text: String?): String = Pinyin.toPinyin(text ?: "", "")

    /** The first letter of the pinyin, upper case, or "#" when it is not a letter. */
    fun getPinyinFirstLetter(text: String?): String {
        val first = toPinyin(text).firstOrNull()?.uppercaseChar() ?: return "#"
        return if (first in 'A'..'Z') first.toString() else "#"
    }
}
