/*
 * Generic single-layout list adapter: every view holder inflates the same layoutId, and binding is
 * handed to an optional bindListener, so callers can fill item views without subclassing.
 */
package com.calnevio.image.edit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BaseAdapter<T>(@LayoutRes private val layoutId: Int) : BaseRecyclerAdapter<T, BaseAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * When null, convert does nothing and items keep whatever the inflated layout shows.
     */
    var bindListener: OnBind<in T>? = null

    override fun convert(holder: Holder, realPosition: Int, data: T) {
        bindListener?.onBind(holder, realPosition, data)
    }

    override fun onCreateDefaultViewHolder(parent: ViewGroup?, viewType: Int): Holder {
        // Passing false for attachToRoot leaves attaching to the RecyclerView, while parent still
        // supplies the layout params.
        return Holder(
            LayoutInflater.from(parent?.context).inflate(layoutId, parent, false)
        )
    }

    interface OnBind<T> {
        fun onBind(holder: Holder, position: Int, data: T)
    }

}
