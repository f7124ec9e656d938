/*
 * Contract for items that expose an index key of type T.
 */
package com.fennenex.lib_ganghood.widget

interface Indexable<T> {
    fun getIndex(): T
}
