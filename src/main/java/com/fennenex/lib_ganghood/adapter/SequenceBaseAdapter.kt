/*
 * BaseAdapter that also answers SectionIndexer queries, passing each of the three lookups to a
 * single ContactsIndexer. getIndexer returns that same instance, so whatever it holds decides
 * every section and position answer the adapter gives.
 */
package com.fennenex.lib_ganghood.adapter

import android.widget.SectionIndexer
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.fennenex.lib_ganghood.ui.adapter.ContactsIndexer

/**
 * 切分组Adapter <br/><br/>
 */

@Deprecated(message = "")
class SequenceBaseAdapter<T,BD : ViewDataBinding> constructor(
    @LayoutRes layoutId: Int,
    dataList: ArrayList<T>,
    isStandard : Boolean = true
) : BaseAdapter<T,BD>(layoutId, dataList, isStandard), SectionIndexer {

    private val mContactsIndexer = ContactsIndexer()

    fun getIndexer(): ContactsIndexer {
        return mContactsIndexer
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        return mContactsIndexer.getPositionForSection(sectionIndex)
    }

    override fun getSectionForPosition(position: Int): Int {
        return mContactsIndexer.getSectionForPosition(position)
    }

    override fun getSections(): Array<Any> {
        return mContactsIndexer.sections
    }
}
