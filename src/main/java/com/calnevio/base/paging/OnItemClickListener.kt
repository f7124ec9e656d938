package com.calnevio.base.paging

import android.view.View

typealias OnItemClick<T> = (data: T, position: Int, View?) -> Unit

interface OnItemClickListener {

    /**
     * Default no-op. BasePagingDataAdapter calls only the two-argument overload.
     */
    fun onItemClick(position: Int) {

    }

    fun onItemClick(position: Int, itemView: View?)

    /** A tap on a clickable span (e.g. a #tag#) inside the row at position; default no-op. */
    fun onItemSpanClick(position: Int) {}
}
