/*
 * Long-press callback taking the row position and the pressed view.
 */
package com.calnevio.base.work.paging

import android.view.View

typealias OnItemLongClick<T> = (data: T, position: Int, View?) -> Unit

interface OnItemLongClickListener {
    fun onItemLongClick(position: Int, itemView: View?)
}
