/*
 * Prepares contact beans for an alphabetical index: it fills in pinyin for beans that need it,
 * derives a one-letter index tag from that pinyin, sorts the list in place and gathers the
 * distinct tags. sortSourceDatas runs the first three steps in that fixed order, because tags are
 * read from the pinyin and the comparator reads the tags. When collectIndexTags is called on the
 * sorted list, the tags come out in sorted order.
 */
package com.calnevio.base.utils

import com.calnevio.base.ext.isNullOrBlank
import com.calnevio.base.ext.tryLogged
import com.dorlarix.basic.utils.language.PinYinUtil
import com.dorlarix.basic.view.suspension.BaseIndexPinyinBean
import java.util.Collections

/**
 *  通讯录帮助类
 */
object ContactsHelper {

    /**
     * @description 分配index首字母索引
     */
    private fun assignIndexTags(datas: List<BaseIndexPinyinBean>?) {
        if (datas == null || datas.isEmpty()) return
        val size = datas.size
        if (size > 0) {
            var i = 0
            while (i < size) {
                val bean = datas[i]
                if (bean.isNeedToPinyin()) {
                    when {
                        bean.baseIndexPinyin.isNullOrBlank() -> {
                            bean.setIndexTag("#")
                        }
                        else -> {
                            val s = bean.baseIndexPinyin!!.toString().substring(0, 1)
                            // Only an uppercase ASCII letter becomes a tag; e.g. pinyin starting
                            // with Z gives Z, while 3 or a lowercase z falls into #.
                            if (s.matches(Regex("[A-Z]"))) {
                                bean.setIndexTag(s)
                            } else {
                                bean.setIndexTag("#")
                            }
                        }
                    }
                }
                i++
            }
        }
    }

    /**
     * @description 生成拼音
     */
    fun generatePinyin(datas: List<BaseIndexPinyinBean>?) {
        if (datas == null || datas.isEmpty()) return
        val size = datas.size
        if (size > 0) {
            var i = 0
            while (i < size) {
                val bean = datas[i]
                if (bean.isNeedToPinyin()) {
                    val target = bean.getTarget()
                    // A null or empty target stores empty pinyin, which assignIndexTags then maps
                    // to #.
                    if (target == null || target.isEmpty()) {
                        bean.setBaseIndexPinyin("")
                    } else {
                        // 将需要被转换的文字传入
                        bean.setBaseIndexPinyin(PinYinUtil.toPinyin(target, true))
                    }
                }
                i++
            }
        }
    }

    /**
     * @description 收集索引列表里的字母索引
     */
    fun collectIndexTags(sourceDatas: List<BaseIndexPinyinBean>?, indexDatas: MutableList<String>) {
        if (sourceDatas == null || sourceDatas.isEmpty()) return
        val size = sourceDatas.size
        if (size > 0) {
            var i = 0
            while (i < size) {
                // The bar-top tag overrides the index tag whenever it is non-empty.
                val barTopTag = if (sourceDatas[i].getBarTopIndexTag().isNullOrEmpty()) {
                    sourceDatas[i].getIndexTag()
                } else {
                    sourceDatas[i].getBarTopIndexTag()
                }
                // Existing entries in indexDatas count as already seen, so each tag is added at
                // most once, in first-seen order; a null tag is skipped.
                if (barTopTag != null && !indexDatas.contains(barTopTag)) {
                    indexDatas.add(barTopTag)
                }
                i++
            }
        }
    }

    private fun compareBeans(bean1: BaseIndexPinyinBean, bean2: BaseIndexPinyinBean): Int {
        // A bean that skips pinyin sorts before one that needs it. The !! relies on assignIndexTags
        // having tagged every bean that needs pinyin.
        var result = bean1.isNeedToPinyin().compareTo(bean2.isNeedToPinyin())
        if (bean1.isNeedToPinyin() && bean2.isNeedToPinyin()) {
            val isBegin1 = bean1.getIndexTag()!!.contains("#")
            val isBegin2 = bean2.getIndexTag()!!.contains("#")
            // Among beans needing pinyin, #-tagged ones go last; e.g. tags B and # give -1, so B
            // sorts first. Otherwise the pinyin strings are compared with String.compareTo, which
            // is case-sensitive.
            result = when {
                isBegin1 != isBegin2 -> {
                    if (isBegin1) 1
                    else  -1
                }
                else -> {
                    // 特意选择空字符串，因为空字符串放在所有字母的前面
                    (bean1.baseIndexPinyin ?: "").compareTo(bean2.baseIndexPinyin ?: "")
                }
            }
        }
        // Two beans that both skip pinyin compare equal, and since Collections.sort is stable they
        // keep their input order.
        return result
    }

    /**
     * @description 自定义比较规则
     */
    fun sortSourceDatas(datas: List<BaseIndexPinyinBean>?) = tryLogged {
        if (datas == null || datas.isEmpty()) return@tryLogged
        generatePinyin(datas)
        assignIndexTags(datas)
        // Sorts the caller's list in place, so the list must be mutable at runtime; a read-only
        // list makes Collections.sort throw UnsupportedOperationException.
        Collections.sort(datas, Comparator<BaseIndexPinyinBean> {bean1, bean2 -> compareBeans(bean1, bean2)})
    }
}
