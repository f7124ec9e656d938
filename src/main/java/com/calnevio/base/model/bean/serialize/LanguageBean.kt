/*
 * Extends SingleSelectBean, passing language as its first argument and forwarding the isSelect
 * flag.
 */
package com.calnevio.base.model.bean.serialize

class LanguageBean(
    //zh-cn
    val languageTag: String,
    //中文
    val language: String,
    isSelect: Boolean = false
) : SingleSelectBean(language, isSelect = isSelect)
