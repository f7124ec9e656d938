/*
 * Base RecyclerView holder that caches child views looked up by id and gives subclasses bind and
 * onRecycle hooks with empty defaults.
 */
package com.dorlarix.basic.view.rv

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

open class BaseViewHolder<B>(val itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    open fun onRecycle() {}

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        // The first lookup of an id calls findViewById and stores the result, and later calls read
        // it from the SparseArray.
        var view = views[viewId]
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        // Unchecked cast: the caller's T decides the type.
        return view as T
    }

    val context: Context
        get() = itemView.context

    /** Glide requests bound to the item view. */
    val requestManager: RequestManager by lazy { Glide.with(itemView) }

    // The item view as stored by RecyclerView.ViewHolder
    val holderView: View
        get() = (this as RecyclerView.ViewHolder).itemView

    open fun bind(data: B) {}
}
