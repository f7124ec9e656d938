package com.fennenex.lib_ganghood.ui.adapter

import android.widget.SectionIndexer

/**
 * Sections of a contact list: letters holds the section letter of each position, in list order.
 */
class ContactsIndexer : SectionIndexer {

    var letters: List<String> = emptyList()

    override fun getSections(): Array<Any> = letters.distinct().toTypedArray()

    /** First position of the section at sectionIndex, or -1. */
    override fun getPositionForSection(sectionIndex: Int): Int {
        val section = letters.distinct().getOrNull(sectionIndex) ?: return -1
        return letters.indexOf(section)
    }

    override fun getSectionForPosition(position: Int): Int {
        val letter = letters.getOrNull(position) ?: return 0
        return letters.distinct().indexOf(letter)
    }
}
