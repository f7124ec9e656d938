/*
 * Abstract index bean that adds the text to convert into pinyin, an opt-out flag and the converted
 * result. The result is writable only through setBaseIndexPinyin, which returns this for chaining.
 */
package com.dorlarix.basic.view.suspension

/**
 * @description: 首字母悬停的Bean
 **/
abstract class BaseIndexPinyinBean : BaseIndexBean() {
    /**
     * 汉字转换成拼音的目标字段
     */
    abstract fun getTarget(): String?

    /**
     * 是否需要转换拼音
     */
    open fun isNeedToPinyin(): Boolean = true

    /**
     * 转换后的拼音（最终显示汉字的拼音全拼）
     */
    var baseIndexPinyin: String? = null
        private set

    fun setBaseIndexPinyin(indexPinyin: String) : BaseIndexPinyinBean {
        baseIndexPinyin = indexPinyin
        return this
    }
}
