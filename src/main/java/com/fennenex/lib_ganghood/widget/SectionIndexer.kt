/*
 * Two-way mapping between list positions and sections of type T.
 */
package com.fennenex.lib_ganghood.widget

interface SectionIndexer<T> {
    fun  getSections(): Array<T>
    fun getPositionForSection(section:T):Int
    fun getSectionForPosition(position: Int):T
}
