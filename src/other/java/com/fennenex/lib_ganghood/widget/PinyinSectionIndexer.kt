/*
 * Sorts Indexable items by the upper-case first letter of the pinyin of their index's first
 * character and answers section and position queries over the sorted result. sortSkipping must run
 * before the query methods. It clears the section cache, stores the sorted items and the number of
 * leading items left unsorted, and every position is offset by that count.
 */
package com.fennenex.lib_ganghood.widget

import android.text.TextUtils
import android.util.ArrayMap

import java.util.Locale

import kotlin.math.max

class PinyinSectionIndexer : SectionIndexer<String> {
    private var indexables: MutableList<Indexable<String>> = ArrayList()
    private var skipCount = 0
    private var pinyinCache: ArrayMap<Indexable<String>, String?> = ArrayMap()

    private fun computeSection(indexable: Indexable<String>): String {
        if (TextUtils.isEmpty(pinyinCache[indexable])) {
            var section: String? = "#"
            val index = indexable.index
            val parser = CharacterParser.getInstance()
            if (!TextUtils.isEmpty(index)) {
                // An empty index stays "#"; otherwise only the first character is converted, and a
                // character without pinyin gets "0", which the letter check below turns into "#".
                val sortToken = index!!.substring(0, 1)
                val pinyin = parser.toPinyin(sortToken)
                if (TextUtils.isEmpty(pinyin)) {
                    section = "0"
                } else if (pinyin != null) {
                    section = pinyin.substring(0, 1).toUpperCase(Locale.ROOT)
                }
                if (section != null && !section.isEmpty()) {
                    val ch = section[0]
                    section = if (ch in 'A'..'Z') {
                        section
                    } else {
                        "#"
                    }
                }
            }
            pinyinCache[indexable] = section
        }
        return pinyinCache[indexable] ?: "#"
    }

    private fun compareIndexables(o1: Indexable<String>, o2: Indexable<String>): Int {
        val self1 = computeSection(o1)
        val self2 = computeSection(o2)
        // Treating "#" as "a" sorts that group after every upper-case letter, since "Z" comes
        // before "a" in char order.
        return (if ("#" == self1) "a" else self1)!!.compareTo((if ("#" == self2) "a" else self2)!!)
    }

    override fun getPositionForSection(section: String?): Int {
        for (i in 0 until indexables.size) {
            if (!TextUtils.isEmpty(section)) {
                if (section!!.equals(computeSection(indexables[i]))) {
                    return i + skipCount
                }
            }
        }
        return -1
    }

    override fun getSectionForPosition(position: Int): String? {
        // Positions inside the skipped head clamp to the first sorted item and report its section;
        // positions outside the list give an empty string.
        return if (position < 0 || position >= indexables.size + skipCount) "" else computeSection(
            indexables[max(position - skipCount, 0)],
        )
    }

    override fun getSections(): Array<String> {
        val sections = ArrayList<String>()
        for (i in indexables.indices) {
            val s = computeSection(indexables[i])
            if (!sections.contains(s)) {
                sections.add(s)
            }
        }
        return sections.toTypedArray()
    }

    fun <T : Indexable<String>> sort(list: List<T>): List<T> {
        return sortSkipping(list, 0)
    }

    fun <T : Indexable<String>> sortSkipping(list: List<T>, skipCount: Int): List<T> {
        pinyinCache.clear()
        indexables.clear()
        this.skipCount = skipCount
        // A list shorter than skipCount is returned unchanged and nothing is indexed.
        if (list.isEmpty() || list.size < skipCount) return list
        val subList = ArrayList(list.subList(skipCount, list.size))
        // sortWith is stable, so items in the same section keep their input order.
        subList.sortWith(Comparator { o1, o2 -> compareIndexables(o1, o2) })
        indexables.addAll(subList)
        val result: MutableList<T> = ArrayList(list.subList(0, skipCount))
        result.addAll(subList)
        return result
    }
}
