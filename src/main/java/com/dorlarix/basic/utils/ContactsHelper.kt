/*
 * Prepares a list of index-bar entries. Each entry gets pinyin from its target text and a
 * one-character index tag from that pinyin, and then the list is sorted. sortSourceDatas runs
 * these steps in that order, since tags read the pinyin and the sort reads both. collectIndexTags
 * gathers the distinct tags for the bar from an already tagged list. Entries whose
 * isNeedToPinyin() is false are skipped by the filling and tagging steps.
 */
package com.dorlarix.basic.utils

import com.dorlarix.basic.ext.isEmptyOrNull
import com.dorlarix.basic.ext.tryLogOnly
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import java.util.Collections

object ContactsHelper {

    /** This object, for callers that write `ContactsHelper.instance`. */
    @JvmField
    val instance: ContactsHelper = this

    private fun setIndexTags(datas: List<BaseIndexPinyinBean>?) {
        if (datas.isNullOrEmpty()) return

        val size = datas.size
        var pinyin: String?
        var firstChar: String
        var bean: BaseIndexPinyinBean
        for (i in 0 until size) {
            bean = datas[i]
            if (!bean.isNeedToPinyin()) continue

            pinyin = bean.baseIndexPinyin
            if (!pinyin.isEmptyOrNull()) {
                firstChar = pinyin!!.substring(0, 1)
                // Only an uppercase A to Z first character becomes the tag, so a digit, symbol or
                // lowercase letter falls into "#".
                if (firstChar.matches("[A-Z]".toRegex())) {
                    bean.indexTag = firstChar
                } else {
                    bean.indexTag = "#"
                }
            } else {
                bean.indexTag = "#"
            }
        }
    }

    fun fillPinyin(datas: List<BaseIndexPinyinBean>?) {
        if (datas.isNullOrEmpty()) return

        val size = datas.size
        var target: String?
        var bean: BaseIndexPinyinBean
        for (i in 0 until size) {
            bean = datas[i]
            if (!bean.isNeedToPinyin()) continue

            target = bean.getTarget()
            if (target.isNullOrEmpty()) {
                // A null or empty target gets empty pinyin, which setIndexTags then tags "#".
                bean.setBaseIndexPinyin("")
                continue
            }

            bean.setBaseIndexPinyin(PinYinUtil.toPinyin(target, true))
        }
    }

    fun collectIndexTags(datas: List<BaseIndexPinyinBean>?, indexDatas: MutableList<String>) {
        if (datas.isNullOrEmpty()) return

        val size = datas.size
        var indexBarTopTag: String?
        var indexTag: String?
        for (i in 0 until size) {
            indexBarTopTag = datas[i].barTopIndexTag
            // A non-empty barTopIndexTag overrides the entry's own tag. The list is appended to,
            // never cleared, and keeps first-seen order without duplicates: tags A, A, B, # give
            // A, B, #.
            indexTag = if (!indexBarTopTag.isNullOrEmpty()) {
                indexBarTopTag
            } else {
                datas[i].indexTag
            }
            if (indexTag == null) continue
            if (!indexDatas.contains(indexTag)) {
                indexDatas.add(indexTag)
            }
        }
    }

    fun sortSourceDatas(datas: List<BaseIndexPinyinBean>?) {
        tryLogOnly {
            if (datas.isNullOrEmpty()) return@tryLogOnly

            fillPinyin(datas)
            setIndexTags(datas)
            // Sorts in place, so the list must be mutable at runtime. Entries not needing pinyin
            // sort first (false before true) and compare equal among themselves, and the stable
            // sort keeps their order.
            Collections.sort(datas, Comparator { o1, o2 ->
                if (!o1.isNeedToPinyin() || !o2.isNeedToPinyin()) return@Comparator o1.isNeedToPinyin().compareTo(o2.isNeedToPinyin())
                // Both tags are non-null here because setIndexTags just tagged every pinyin entry.
                // "#" entries go after lettered ones, and ties fall back to comparing pinyin.
                if (o1.indexTag!!.contains("#") xor o2.indexTag!!.contains("#")) {
                    if (o1.indexTag!!.contains("#")) 1
                    else -1
                } else (o1.baseIndexPinyin ?: "").compareTo(o2.baseIndexPinyin ?: "")
            })
        }
    }

}
