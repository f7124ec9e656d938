/*
 * Language option: language and selected go to SingleSelectBean, while languageTag is kept here.
 */
package com.dorlarix.basic.bean.serialize

class LanguageBean(
    val languageTag: String,
    val language: String,
    selected: Boolean = false
) :
    SingleSelectBean(language, isSelect = selected)
