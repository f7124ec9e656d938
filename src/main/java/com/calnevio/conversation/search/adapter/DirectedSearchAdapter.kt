/*
 * Shows a list of search results as SearchItemView rows and hands a tapped row's result to an
 * optional listener. The adapter keeps a reference to the caller's list, so later changes to that
 * list must be followed by the usual RecyclerView notify calls. Binding checks the index, passes
 * maxLength to each row, and attaches a click handler that looks the item up again when the tap
 * happens.
 */
package com.calnevio.conversation.search.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calnevio.conversation.search.SearchResult
import com.calnevio.conversation.view.components.search.SearchItemView
import com.dorlarix.basic.ext.isIndexValidFor
import com.dorlarix.basic.ext.isIndexValidSynchronizedFor
import com.dorlarix.basic.view.adapter.SimpleViewHolder

class DirectedSearchAdapter(
    private val context: Context,
    private val items: MutableList<SearchResult>
) : RecyclerView.Adapter<SimpleViewHolder>() {

    var listener : OnDirectedSearchItemClickListener? = null
    var maxLength : Int = 256

    interface OnDirectedSearchItemClickListener {
        fun onItemClick(result: SearchResult)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        if (!items.isIndexValidFor(position)) return
        // onCreateViewHolder always builds a SearchItemView, so this cast guards the bind rather
        // than filtering rows.
        val view = holder.itemView as? SearchItemView ?: return
        view.bind(maxLength, items[position], false)
        view.setOnClickListener { handleItemClick(holder, it) }
    }

    private fun handleItemClick(holder: SimpleViewHolder, view: View) {
        // The position is read when the tap happens rather than captured at bind time, so a row
        // that has moved since binding reports the item now at its position.
        val position = holder.absoluteAdapterPosition
        if (!items.isIndexValidSynchronizedFor(position)) return
        listener?.onItemClick(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = SearchItemView(context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return SimpleViewHolder(view)
    }


}
