/*
 * Holds a contact search hit with nickname fields; sorting uses the inherited pinyin field, not
 * nickPinyin.
 */
package com.calnevio.conversation.search

class ContactSearchResult : SearchResult(), Comparable<ContactSearchResult> {
    var nickname: String = ""
    var nickPinyin: String = ""
    var batIdx: String = ""

    /**
     * Compares plain string order of pinyin, so letter case and any non-letter characters decide
     * the ordering as String.compareTo does.
     */
    override fun compareTo(other: ContactSearchResult): Int {
        return pinyin.compareTo(other.pinyin)
    }
}
