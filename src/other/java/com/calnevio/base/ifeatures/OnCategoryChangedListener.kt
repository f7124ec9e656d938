/*
 * Notifies a listener when named categories of Qid items are reordered, reloaded, added, renamed
 * or change members. Every method is marked @MainThread, so callers must invoke it on the main
 * thread. NCRIConversationProxy exposes a property of this type.
 */
package com.calnevio.base.ifeatures

import androidx.annotation.MainThread
import com.calnevio.base.message.Qid

interface OnCategoryChangedListener {

    @MainThread
    fun onCategoriesSorted(newSortCategory: List<String>)

    @MainThread
    fun onCategoriesReloaded()

    @MainThread
    fun onCategoryAdded(name: String)

    @MainThread
    fun onCategoryRenamed(oldName: String, newName: String)

    @MainThread
    fun onCategoryMembersChanged(name: String, add: Boolean, qidList: List<Qid>)

    @MainThread
    fun onCategoryItemRenamed(qid: Qid, oldName: String, newName: String)

    @MainThread
    fun onCategoryMembersRemoved(name: String, qidList: List<Qid>)
}
